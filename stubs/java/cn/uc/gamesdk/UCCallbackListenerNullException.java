// Stands in for UCCallbackListenerNullException of the UC game SDK (vendor jar, served by no
// registry): thrown when a call gets a null listener.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
