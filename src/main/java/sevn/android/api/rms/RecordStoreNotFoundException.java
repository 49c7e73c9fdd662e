/*
 * Thrown by openRecordStore when the file is missing and creation was not requested.
 */
package sevn.android.api.rms;

public class RecordStoreNotFoundException extends RecordStoreException
{

}
