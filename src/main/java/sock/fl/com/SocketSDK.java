package sock.fl.com;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.concurrent.locks.LockSupport;

/*
 * 此类是Socket管理对象，负责创建Socket，断开Socket，发送和接收数据
 */
public class SocketSDK {
	private final int MAX_BUFFER_SIZE = 2048;//发送数据缓冲区大小
	private final int RECV_MAX_BUFFER_SIZE = MAX_BUFFER_SIZE + 4;//接收数据缓冲区大小
	private static final long SEND_TIMEOUT = 5000L;//发送超时
	private boolean recvEnd = true;//一次发送的数据，是否全部接收完毕
	private int recvOff = 0;//当前接收缓冲中，下次接收数据时的偏移量
	private SocketChannel mSocketChannel = null;//Socket通道
	private Selector mSelector = null;//Socket选择器
	private ByteBuffer recvBuffer = ByteBuffer.wrap(new byte[RECV_MAX_BUFFER_SIZE]);//接收数据缓冲区
	private RecvConntext context = new RecvConntext();//接收数据缓冲上下文
	/**
	 * setListenThreadRun(false) stops ListenThread once its current select returns.
	 */
	private boolean isRun = true;
	/**
	 * Bytes of the current packet still to be received.
	 */
	int nRecvTime = 0;//剩余待收字节数
	/**
	 * Bytes of the next packet's 4-byte header already received.
	 */
	private int nHeadOff = 0;
	
	/*
	 * 连接SOCKET
	 */
	public boolean InitSocket(String szIP, int nPort){
		try {
			if(createSocket()){
				SocketAddress sin = new InetSocketAddress(szIP, nPort);
				//连接到服务器
				mSocketChannel.connect(sin);//此处的连接，直接返回
				//检测连接是否真正连接完成，也可以同步使用finishConnect等阻塞方法
				//但是ConnectionEvent方法提供了连接超时检测
				if(ConnectionEvent(mSelector)){
					return true;
				}
			}
		}catch(IOException e){
		    System.out.println("套接字初始化错误："+e.getMessage());
		}
		RemoveSocket();
		return false;
	}
	/*
	 * 关闭SOCKET连接
	 */
	public synchronized void RemoveSocket(){
		// Synchronized with SendText, so the channel is not closed in the middle of a write.
		try {
			if (mSocketChannel != null) {
				mSocketChannel.close();
			}
			if (mSelector != null) {
				mSelector.wakeup();
				mSelector.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		mSocketChannel = null;
		mSelector = null;
		recvEnd = true;
		recvOff = 0;
		nHeadOff = 0;
		nRecvTime = 0;
		System.gc();		 
	}
    ByteBuffer sendBuf;
	/**
	 * Writes all of buf, waiting 1 ms whenever the channel takes nothing; after timeout ms of that
	 * it throws. Returns the bytes written. LogicNet sends through it too.
	 */
	static int writeFully(SocketChannel channel, ByteBuffer buf, long timeout) throws IOException {
		int count = 0;
		long lDeadline = System.currentTimeMillis() + timeout;
		while (buf.hasRemaining()) {
			int n = channel.write(buf);
			if (n == 0) {
				if (System.currentTimeMillis() > lDeadline) {
					throw new IOException("send timed out");
				}
				LockSupport.parkNanos(1000000L);
			}
			count += n;
		}
		return count;
	}

	/*
	 * 发送数据，返回是否成功
	 */
	public synchronized boolean SendText(byte[] src) {
		boolean isSend = false;
		
		sendBuf = ByteBuffer.wrap(src);
		if(mSocketChannel != null){
			try {
				// Payloads of 0 or 2048+ bytes are not sent and give false; a partial write is
				// continued until the whole payload is written.
				if(src.length > 0 && src.length < MAX_BUFFER_SIZE){
					int count = writeFully(mSocketChannel, sendBuf, SEND_TIMEOUT);
						if(count>0){
							isSend = true;
					}
				}
				} catch (IOException e) {
					e.printStackTrace();
					System.out.println("发送错误："+e.getMessage());
				}
			}
		sendBuf.clear();
		return isSend;
	}
	/*
	 * 获取接收数据缓冲上下文
	 */
	public RecvConntext getContext(){
	    return context;
	}
	public void setListenThreadRun(boolean run){
		isRun = run;
	}
	/**
	 * 1 when a packet completes, 2 on timeout, -1 on read or header error, -2 when the peer
	 * closed. isRun is reset, so a stop requested before the call has no effect.
	 */
	public int ListenThread(long lSleepTime){
		int nState = -1;
		isRun = true;
		if(recvEnd){
			context.clean();
		}
		try {
			while(isRun){
				// One quiet wait of lSleepTime returns 2 at once, even in the middle of a packet.
				if(mSelector.select(lSleepTime)<=0){
					return 2;//超时
				}
				for (Iterator<SelectionKey> it =  mSelector.selectedKeys().iterator(); it.hasNext();){ 
	    			SelectionKey key = (SelectionKey)it.next();
			        if (key.isReadable()) {    
			        	nState = ReadEvent(mSocketChannel);			        	
			        }
			        it.remove();
			    }
				if(nState != 0){
					break;
				}
			}
			return nState;		
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		
		return nState;		
	}
	protected boolean createSocket() throws IOException{
	    // Only opens when no channel exists; RemoveSocket nulls it so a reconnect can follow.
	    if(null == mSocketChannel){
		    mSelector = Selector.open();//创建新的加载器
		    mSocketChannel = SocketChannel.open();
		    if (mSocketChannel != null && mSelector != null) {
		        mSocketChannel.configureBlocking(false);
		        SelectionKey key = mSocketChannel.register(mSelector, SelectionKey.OP_CONNECT);
		    	if(key != null){
		    		return true;
		    	}
		    }
	    }
	    return false;
	}
	protected boolean ConnectionEvent(Selector selector) {
		boolean bResult = false;
	    try {
			if (selector.select(3000) > 0) {
				SelectionKey key;
				SocketChannel channel;
				for (Iterator<SelectionKey> it = selector.selectedKeys().iterator(); it.hasNext();) {
				    key = (SelectionKey) it.next();
					if (key.isConnectable()) {
						channel = (SocketChannel) key.channel();
						if (channel.isConnectionPending()) {
						    channel.finishConnect();
						}
				        channel.register(selector, SelectionKey.OP_READ);
						bResult = true;
					}
					it.remove();
				}
			}
		}catch(IOException e){
			e.printStackTrace();
		}
		return bResult;
	}

	protected int ReadEvent(SocketChannel channel) {
		int nSize = 0;
		recvBuffer.clear();
		// A new packet reads only its 4-byte header, after any header bytes an earlier read got;
		// otherwise at most the bytes still expected.
		if (recvEnd) {
			recvBuffer.limit(4);
			recvBuffer.position(nHeadOff);
		} else {
			recvBuffer.limit(Math.min(nRecvTime, RECV_MAX_BUFFER_SIZE));
		}
		while (recvBuffer.position() != recvBuffer.limit()) {
			int count;
			try {
				count = channel.read(recvBuffer);//非阻塞，读取到末尾，直接返回-1
				} catch (IOException e) {
				e.printStackTrace();
				return -1;
			}
			if(count == 0){
				break;
			}else if (count < 0) {
				// -2 lets callers tell a closed peer from a read error.
				return -2;//说明Server挂掉了
			} else {
				nSize += count;
			}
		}
		
		int nOff = 0;
		int nLeng = 0;
		if (recvEnd) {
			nHeadOff += nSize;
			if (nHeadOff < 4) {
				return 0;//包头未收全，继续监听
			}
			nHeadOff = 0;
			nSize = 4;
			recvOff = 0;
			nOff = 4; //包总长度4bytes
			ByteArrayInputStream bis = new ByteArrayInputStream(recvBuffer.array());
			DataInputStream dis = new DataInputStream(bis);
			try {				
				nLeng = dis.readInt();//数据总长度
			} catch (IOException e) {
				e.printStackTrace();
				return -1;
			} finally {
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (dis != null) {
					try {
						dis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Bytes of the packet still to be received after the header.
			nRecvTime = nLeng;
			recvEnd = false;
			
		}
		if(!recvEnd){
			// Completion follows the bytes received: the packet ends once all nLeng bytes are in.
			if(nRecvTime <= nSize - nOff){
				recvEnd = true;//说明是接完最后一次
			}
			// The 4-byte header is subtracted only on a packet's first read.
			nSize -= nOff;//说明已经接收完这一段数据头了		
	        // A packet beyond the 10240-byte result buffer is dropped and the next read expects a
	        // new header.
	        if (nSize < 0 || recvOff + nSize > context.getData().length) {
	        	recvEnd = true;
	        	return -1;
	        }
	        context.copyData(recvBuffer.array(), nOff, recvOff, nSize);
	        recvOff += nSize;
	        nRecvTime -= nSize;
			if(recvEnd){
				context.setLength(recvOff);
				return 1;
			}
		}
		return 0;
	}	
}
