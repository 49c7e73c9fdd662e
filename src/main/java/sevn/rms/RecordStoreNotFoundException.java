package sevn.rms;

/**
 * Adds nothing to its parent; only the no-argument constructor exists.
 */
public class RecordStoreNotFoundException extends RecordStoreException
{

}
