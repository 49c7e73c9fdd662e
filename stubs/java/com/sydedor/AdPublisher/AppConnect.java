// Stands in for AppConnect of the AdPublisher ad SDK (served by no registry); CatDisp only
// declares a field of this type.
package com.sydedor.AdPublisher;

public class AppConnect {
}
