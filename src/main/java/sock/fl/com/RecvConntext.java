/*
 * Holds the payload of the latest received packet in a fixed 10240-byte array, plus its length.
 * The network readers fill it and callers read it, and every method locks the instance. getData
 * returns the array itself, and getString decodes the first nBufferSize bytes as GB2312.
 */
package sock.fl.com;

import java.io.UnsupportedEncodingException;

public class RecvConntext {
	protected byte[] data = new byte[10240];	
	protected int nBufferSize = 0;
	
	protected synchronized void copyData(byte[] pSource, int nSurOffset, int nDesOffset, int nSize){
		System.arraycopy(pSource, nSurOffset, data, nDesOffset, nSize);
	}
	protected synchronized void clean(){
		for (int i = 0; i < data.length; i++) {
			data[i] = 0;
		}
	}
	protected synchronized void setLength(int nLength){
		nBufferSize = nLength;
	}
    public synchronized byte[] getData(){
	    return data;
    }
	public synchronized String getString(){
		String str = null;
		try {
			str = new String(data, 0, nBufferSize, "gb2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}		
	    return str;
    }
	public synchronized int getLength(){
	    return nBufferSize;
    }
}
