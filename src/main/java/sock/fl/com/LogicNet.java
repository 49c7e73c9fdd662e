/*
 * Manages one non-blocking TCP connection used for request and reply. InitSocket connects and
 * registers the channel for reads. SendText writes a packet and waits for the answer through
 * ListenThread or ListenHeart. RemoveSocket stops the heartbeat thread and resets the receive
 * state. Replies are framed as a 4-byte big-endian length followed by that many payload bytes, and
 * ReadEvent assembles them across reads into the shared RecvConntext. A failed send marks the
 * connection down, which the heartbeat thread reads through GetConnectState.
 */
package sock.fl.com;

import com.teldavan.gtwgamesdk.GTWGame;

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
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*
 * 此类是Socket管理对象，负责创建Socket，断开Socket，发送和接收数据
 */
public class LogicNet {
	/**
	 * Payloads must be 1 to 2047 bytes; SendText refuses anything else.
	 */
	private final int MAX_BUFFER_SIZE = 2048;//发送数据缓冲区大小
	/**
	 * 2052 bytes: the 2048-byte maximum plus the 4-byte length header.
	 */
	private final int MAX_RECV_BUFFER_SIZE = MAX_BUFFER_SIZE + 4;//接收数据缓冲区大小
	
	private boolean recvEnd = true;//一次发送的数据，是否全部接收完毕
	/**
	 * True means no live socket; createSocket only builds a channel while this is true.
	 */
	private boolean bShutdown = true;//是否创建SOCKET连接
	private boolean bConnect = true;//连接是否断开
	
	private int recvOff = 0;//当前接收缓冲中，下次接收数据时的偏移量
	private int nHeadOff = 0;//下一个包的4字节包头已收字节数
	private int totalDataLen = 0;//一次发送的数据实际总长度

	private SocketChannel mSocketChannel = null;//Socket通道
	private Selector mSelector = null;//Socket选择器
    /**
     * Heartbeat replies are only drained into these 32 bytes, never inspected.
     */
    private ByteBuffer heartBuff = ByteBuffer.wrap(new byte[32]);//发送和接受心跳缓冲区
	private ByteBuffer recvBuffer = ByteBuffer.wrap(new byte[MAX_RECV_BUFFER_SIZE]);//接收数据缓冲区
	private RecvConntext context = new RecvConntext();//接收数据缓冲上下文
	
	private Lock lcConnectState = new ReentrantLock();//连接状态锁

	private long lSendTime = 0; // 记录发送时间
	/**
	 * When true, non-heartbeat sends return 1 right after writing, without waiting for a reply.
	 */
	private boolean sendKeeping = false;
    
	private HeartbeatThread pHeartbeatThread = null; // 心跳线程对象
	
	public LogicNet() {
		super();
	    pHeartbeatThread = new HeartbeatThread();
	}
	/*
	 * 连接SOCKET
	 */
	public boolean InitSocket(String szIP, int nPort){
		// The connect call returns at once on a non-blocking channel. ConnectionEvent then waits
		// up to 3 s for it to finish.
		try {
			if(createSocket()){
				SocketAddress sin = new InetSocketAddress(szIP, nPort);
				//连接到服务器
				mSocketChannel.connect(sin);//此处的连接，直接返回
				//检测连接是否真正连接完成，也可以同步使用finishConnect等阻塞方法
				//但是ConnectionEvent方法提供了连接超时检测
				if(ConnectionEvent(mSelector)){
					// A linger time of 0 makes close reset the connection at once instead of a
					// graceful shutdown; Nagle batching stays on.
					mSocketChannel.socket().setSoLinger(true,0);
					mSocketChannel.socket().setTcpNoDelay(false);
					bShutdown = false;
					bConnect = true;
					return true;
				}
			}
		}catch(IOException e){
		    System.out.println("套接字初始化错误："+e.getMessage());
		}
		// Any failure path releases the half-built channel and selector and sets bShutdown back to
		// true.
		RemoveSocket();
		return false;
	}
	/*
	 * 开启心跳发送线程
	 */
	public void startHeartThread() {
		pHeartbeatThread.SetLogicNetObject(this);
		// A finished Thread cannot be restarted, so a dead or never-started one is replaced and
		// started. The first call always replaces the thread made by the constructor.
		if (pHeartbeatThread.isAlive() == false) {
			pHeartbeatThread = new HeartbeatThread();
			pHeartbeatThread.SetLogicNetObject(this);
			pHeartbeatThread.start();
		}
	}
	/*
	 * 关闭SOCKET连接
	 */
	public void RemoveSocket(){
		try {
			// Heartbeat shutdown runs only after a successful InitSocket; the channel, selector and
			// state fields below are released either way.
			if (bShutdown == false) {
				if (pHeartbeatThread != null && pHeartbeatThread.isAlive()) {
					pHeartbeatThread.SetQuitThread();
					try {
						// Waits for the loop to notice the flag, which can take one 500 ms sleep
						// or a SendText in progress.
						pHeartbeatThread.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (mSocketChannel != null) {
				mSocketChannel.close();
			}
			if (mSelector != null) {
				// Wakes any thread blocked in select on this selector before it closes.
				mSelector.wakeup();
				mSelector.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// These resets let the next InitSocket build a fresh channel and start ReadEvent on a new
		// header.
		bConnect = false;
		bShutdown = true;
		recvEnd = true;
		recvOff = 0;
		nHeadOff = 0;
		mSocketChannel = null;
		mSelector = null;
		System.gc();		 
	}
	/*
	 * 发送数据，返回是否成功
	 */
	public synchronized int SendText(byte[] src, long nTimeOut, boolean isHeart) {
		// Synchronized, so heartbeat and game sends never share the selector or the receive state
		// at the same time. Returns 1 on success and -1 on failure.
		int nState = -1;
		if (bShutdown == false) {
			// Returns 1 without sending when anything was sent in the last 75 s.
			if (isHeart == true && System.currentTimeMillis() - lSendTime < 75000L){
				nState = 1;
				return nState; // 距上次发送时间较短，不发送心跳包。
			}
			// An out-of-range length returns -1 without marking the connection down.
			if(src.length > 0 && src.length < MAX_BUFFER_SIZE){
				try {
					// writeFully keeps writing until the whole buffer is gone, pausing 1 ms
					// whenever the channel takes nothing. It throws once nTimeOut ms pass.
					if (SocketSDK.writeFully(mSocketChannel, ByteBuffer.wrap(src), nTimeOut) > 0) {
						if (isHeart == true) {
							nState = ListenHeart(nTimeOut); // 监听心跳返回	
						} else if (this.getSendKeeping()){
							nState = 1; // 长连接包，发送后不等待返回
						} else {
						    nState = ListenThread(nTimeOut);
						}
						// Updated only after a successful write, so failed sends don't delay the
						// next heartbeat.
						lSendTime = System.currentTimeMillis(); // 记录最后发送包的时间
					}
				} catch (IOException e) {
					SetConnectState(); // 设定连接状态，防止连续操作
					e.printStackTrace();
				}
				
				// A failed listen also flags the link down; the heartbeat thread then sees this
				// and exits.
				if (nState < 0) {
					SetConnectState(); // 设定连接状态，防止连续操作
				}
			}
		}
		return nState;
	}
	/*
	 * 返回当前连接状态
	 */
	public boolean GetConnectState(){
		lcConnectState.lock();
		boolean bRet = bConnect;
		lcConnectState.unlock();
		return bRet;
	}
	/*
	 * 设置连接状态
	 */
	public void SetConnectState(){
		lcConnectState.lock();
		bConnect = false;
		lcConnectState.unlock();
	}
	/*
	 * 获取接收数据缓冲上下文
	 */
	public RecvConntext getContext(){
	    return context;
	}

	protected boolean createSocket() throws IOException{
		boolean success = false;
		if(bShutdown){
		    mSelector = Selector.open();//创建新的加载器
		    mSocketChannel = SocketChannel.open();
		    if (mSocketChannel != null && mSelector != null) {
		        mSocketChannel.configureBlocking(false);
		        SelectionKey key = mSocketChannel.register(mSelector, SelectionKey.OP_CONNECT);
		    	if(key != null){
		    		success = true;
		    	}
		    }
		}
		return success;
	}
	/**
	 * Returns true once a connectable key finishes connecting. That key is then switched to read
	 * interest for the later listens. A refused connection makes finishConnect throw, which gives
	 * false.
	 */
	protected boolean ConnectionEvent(Selector selector) {
		boolean bResult = false;
	    try {
			int count = selector.select(3000L);
			if (count > 0) {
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
			bResult = false;
			e.printStackTrace();
		}
		return bResult;
	}
	/**
	 * Zeroes the context, then feeds each readable event to ReadEvent until it returns 1 (packet
	 * complete) or -1 (error).
	 */
	private int ListenThread(long lSleepTime){
		int nState = -1;
	    context.clean();		
		try {
			while(mSelector.select( lSleepTime ) > 0){
				for (Iterator<SelectionKey> it =  mSelector.selectedKeys().iterator(); it.hasNext();){ 
	    			SelectionKey key = (SelectionKey)it.next();
			        if (key.isReadable()) {    
			        	nState = ReadEvent(mSocketChannel);			        	
			        }
			        it.remove();
			    }
				// 0 means the packet is still partial, so it keeps waiting for more bytes.
				if(nState != 0){
					return nState;
				}
			}
			// A select that times out drops any half-read packet, so the next reply starts with a
			// fresh header.
			recvEnd = true;
			nHeadOff = 0;
			nState = -1;//超时
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		
		return nState;		
	}
	/**
	 * Waits once for a reply, up to lSleepTime ms, and drains it; -1 on timeout, end of stream or
	 * read error.
	 */
	private int ListenHeart(long lSleepTime){
		int nState = -1;
        heartBuff.clear();
		try {
			if (mSelector.select(lSleepTime) > 0) {
				for (Iterator<SelectionKey> it = mSelector.selectedKeys().iterator(); it.hasNext();) {
				    SelectionKey key = it.next();
					if (key.isReadable()) {
						int count;
						while (heartBuff.position() != heartBuff.limit()) {
							try {
								count = mSocketChannel.read(heartBuff);//非阻塞，读取到末尾，直接返回-1
							} catch (IOException e) {
								e.printStackTrace();
								return -1;
							}
							// nState becomes 1 only when a read returns 0, that is when the
							// pending bytes run out before the 32 bytes fill.
							if (count == 0) {
								nState = 1;
								break;
							} else if (count < 0) {
								return -1;
							}
						}
					}
					it.remove();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return nState;		
	}
	private boolean getSendKeeping() {
		return sendKeeping;
	}
	public void setSendKeeping(boolean sendKeeping) {
		this.sendKeeping = sendKeeping;
	}
	/**
	 * Returns 1 when a packet is complete in the context, 0 when more bytes are needed and -1 on
	 * error or end of stream.
	 */
	protected int ReadEvent(SocketChannel channel) {
		int nSize = 0;
		recvBuffer.clear();
		// At a new packet, reading resumes after header bytes kept by an earlier call;
		// continuation reads start at 0.
		if (recvEnd) {
			recvBuffer.position(nHeadOff);//接着已收的包头字节
		}
		while (recvBuffer.position() != recvBuffer.limit()) {
			int count;
			try {
				count = channel.read(recvBuffer);//非阻塞，读取到末尾，直接返回-1
				recvBuffer.mark();
				GTWGame.ptr("count--------------"+count);
			} catch (IOException e) {
				e.printStackTrace();
				return -1;
			}
			if(count == 0){
				break;
			}else if (count < 0) {
				return -1;
			} else {
				nSize += count;
			}
		}
		
		int nOff = 0;
		if (recvEnd) {
			// Example: if only 2 header bytes arrive, nHeadOff becomes 2, and the next call reads
			// from position 2.
			if (nHeadOff + nSize < 4) {
				nHeadOff += nSize;
				return 0;//包头未收全，继续监听
			}
			// nSize now counts every byte in the buffer from offset 0, header included.
			nSize += nHeadOff;
			nHeadOff = 0;
			recvOff = 0;
			nOff = 4; //包总长度4bytes
			ByteArrayInputStream bis = new ByteArrayInputStream(recvBuffer.array());
			DataInputStream dis = new DataInputStream(bis);
			try {				
				totalDataLen = dis.readInt();
				// A first read holding more than one packet, header plus totalDataLen bytes, is
				// rejected.
				if (nSize > totalDataLen + nOff) {
					return -1;
				}
				GTWGame.ptr(""+totalDataLen);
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
			recvEnd = false;
		}
		if(!recvEnd){
			// Only the first read of a packet holds the header; later reads copy everything from
			// offset 0.
			nSize -= nOff;//说明已经接收完这一段数据头了		
	        // The payload must also fit the context's 10240-byte array.
	        if (nSize < 0 || recvOff + nSize > context.getData().length) {
	        	recvEnd = true;
	        	return -1;
	        }
	        context.copyData(recvBuffer.array(), nOff, recvOff, nSize);
	        recvOff += nSize;
	        // Example: header 10, first read 4+6 bytes copies 6 and returns 0. A next read of 4
	        // bytes brings recvOff to 10 and returns 1.
	        if(recvOff >= totalDataLen){
	        	recvEnd = true;
	        }
			
			if(recvEnd){
				context.setLength(recvOff);
				return 1;
			}
		}else{
			return 0;//要求继续监听
		}
		
		return 0;
	}	
}
