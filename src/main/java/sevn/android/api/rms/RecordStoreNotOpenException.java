/*
 * Record-store exception for a store that is not open, with an optional message.
 */
package sevn.android.api.rms;

public class RecordStoreNotOpenException extends RecordStoreException
{
     public RecordStoreNotOpenException(String paramString) 
     { 
	     super(paramString); 
     }

     public RecordStoreNotOpenException() 
     { 

     } 
}
