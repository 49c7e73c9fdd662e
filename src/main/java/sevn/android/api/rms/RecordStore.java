/*
 * Keeps each store as one record: the whole content of a private app file named after the store,
 * reached through the game thread's Android context. Each write reopens the file, which replaces
 * its content. The output stream stays open until the next write, deleteRecord or
 * closeRecordStore.
 */
package sevn.android.api.rms;

import android.content.Context;

import com.seltenor.sevn.wulingame.uc.GameThread;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordStore
{
     private FileOutputStream fos = null;
     private FileInputStream fis = null;
   /**
    * Static, so every RecordStore instance uses the file named in the latest openRecordStore call.
    */
   private static String dbName;
   private RecordStore() { }

   private void closeOutput() {
	   if (fos != null) {
		   try {
			   fos.close();
		   } catch (IOException e) {
			   e.printStackTrace();
		   }
		   fos = null;
	   }
   }
   
   public static RecordStore openRecordStore(String rsName, boolean createIfNecessary) throws RecordStoreNotFoundException {
	   // Without createIfNecessary a missing file fails here; with it nothing is created yet, and
	   // the file appears on the first write.
	   if (!createIfNecessary && !GameThread.getInstance().getThreadContext().getFileStreamPath(rsName).exists())
		   throw new RecordStoreNotFoundException();
	   dbName = rsName;
	   return new RecordStore();
   }
    public void addRecord(byte[] data, int off, int len)
   {
	   closeOutput();
	   try {
		  // MODE_PRIVATE without append truncates, so afterwards the file holds exactly len bytes
		  // of data, starting at off.
		  fos = GameThread.getInstance().getThreadContext().openFileOutput(dbName, Context.MODE_PRIVATE);
		  fos.write(data, off, len);
	   } catch (FileNotFoundException e) {
		   e.printStackTrace();
	   } catch (IOException e) {
	       e.printStackTrace();
	   }
   }
    public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
    {
    	closeOutput();
    	try {
  		  fos = GameThread.getInstance().getThreadContext().openFileOutput(dbName, Context.MODE_PRIVATE);
  		  fos.write(newData, offset, numBytes);
  	   } catch (FileNotFoundException e) {
  		   e.printStackTrace();
  	   } catch (IOException e) {
  	       e.printStackTrace();
  	   }
    }
    /**
     * Reads the whole file in one read, with the array sized by available(). An empty file gives a
     * zero-length array, and a file that cannot be opened gives null.
     */
    public byte[] getRecord(int recordId)
    {
	 byte[] d = null;
    	try {
          if (fis != null) fis.close();
          fis = GameThread.getInstance().getThreadContext().openFileInput(dbName);
          int size = fis.available();
		  d = new byte[size];
          fis.read(d);
    	} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		}
		return d;
    }
    /**
     * Empties the store's file, its only record.
     */
    public void deleteRecord(int recordId)
    {
    	closeOutput();
    	try {
  		  // Opening for output truncates the file to zero bytes, and the stream stays open.
  		  fos = GameThread.getInstance().getThreadContext().openFileOutput(dbName, Context.MODE_PRIVATE);
  	   } catch (FileNotFoundException e) {
  		   e.printStackTrace();
  	   }
    }
   public int getNumRecords()
   {
      return 1;
   }

   public static void deleteRecordStore(String recordStoreName)
   {
	   try { 
		   GameThread.getInstance().getThreadContext().deleteFile(recordStoreName);
		   } 
		   catch (java.lang.Exception e) { 
			   e.printStackTrace(); 
		   } 
   }
   
   public void closeRecordStore()
   {
		try {
			if (fis != null)
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
	       try {
			if (fos != null)
			fos.close();
	       } catch (IOException e2) {
			e2.printStackTrace();
	       }
		}
	   
   }
}
