/*
 * Base checked exception for record-store failures, with an optional message.
 */
package sevn.android.api.rms;

public class RecordStoreException extends Exception 
{
     public RecordStoreException(String paramString) 
     { 
	     
	     super(paramString); 
     }

     public RecordStoreException() 
     { 

     }
}
