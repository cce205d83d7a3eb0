package main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class KetNoiServer implements GiaoDienKetNoi{

	
	private static KetNoiServer instance = new KetNoiServer();


	private DataOutputStream output;
	public DataInputStream input;
	public NhanGoiTin listener;

	private SocketConnection socket; 

	public boolean connected;
	public boolean connecting;

	private final Lop_4e79 queue;

	private Thread connectThread;
	public Thread workerThread;  

	public int bytesSent;
	public int bytesRead;
	boolean encrypted; //false

	public byte[] key; //null

	private byte keyPosIn; //0
	private byte keyPos; //0
	long timestamp; 
	public String address;

	public static boolean ready;
	
	
	public static KetNoiServer layDoiTuong()
	{
		return instance;

	}
	
	
	public KetNoiServer()
	{
		key = null;
		address = "";
		queue = new Lop_4e79(this);
	}
	
	public final boolean isConnected()
    {
        return connected;
        
    }
	
	public final void setListener(NhanGoiTin nhanGoiTin)
    {
        listener = nhanGoiTin;
    }
	
	
	public final void connect(String address){
		if (!connected && !connecting) {

			encrypted = false;
			socket = null;
			connectThread = new Thread(new Lop_41a7(this, address));
			connectThread.start();
			
			String platform = System.getProperty(decodeString(new int[]{ 176, 172, 164, 183, 178, 166, 165, 172, 185, 172, 178, 177, 77, 181, 175, 162, 185, 167, 178, 183, 176}));
			
			
			if(platform.toUpperCase().indexOf(decodeString(new int[] {121, 122, 118, 116, 106} )) != -1){
				GameMidlet.var_7b0 = getPlatform();
				GameMidlet.var_78d  = (byte) Integer.parseInt(getVersion());
			}else if(platform.toUpperCase().indexOf(decodeString(new int[] {130, 108, 122, 130, 132, 123, 114} )) != -1){				
				GameMidlet.var_7b0 = getPlatform();
				GameMidlet.var_78d  = (byte) Integer.parseInt(getVersion());
			}else if(platform.toUpperCase().indexOf(decodeString(new int[] {112, 124, 111, 113, 123, 112, 115, 132, 132, 141} )) != -1){				
				GameMidlet.var_7b0 = getPlatform();
				GameMidlet.var_78d  = (byte) Integer.parseInt(getVersion());
			}else if(platform.toUpperCase().indexOf(decodeString(new int[] {116, 109} )) != -1){				
				GameMidlet.var_7b0 = getPlatform();
				GameMidlet.var_78d  = (byte) Integer.parseInt(getVersion());
			}

		
		}
	}
	
	
	
	public final void sub_16(GoiTin msg){
		queue.sub_45(msg);
	}
	
	
	private synchronized void sendPacket(GoiTin msg){

		byte[] data = msg.layMangByte();

		try {
			if (encrypted) {
				final byte writeByte = (byte) this.encrypt((byte) msg.var_120);
				this.output.writeByte((int) writeByte);
			}
			else {
				this.output.writeByte((int) msg.var_120);
			}
			
			
			if (data != null) {
				int xlen = data.length;
				
				if (encrypted) {
					this.output.writeByte((int) this.encrypt((byte) (xlen >> 8)));
					this.output.writeByte((int) this.encrypt((byte) xlen));
									
				} else {
					this.output.writeShort(xlen);				
				}
				
				if (encrypted) {
					for (int i = 0; i < data.length; ++i) {
						data[i] = (byte)this.encrypt(data[i]);
					}
				}
				
				this.output.write(data);
				
				bytesSent += 5 + data.length;
			}

			else {
				this.output.writeShort(0);
				bytesSent += 5;
			}
			this.output.flush();
		}
		catch (IOException ex) {
		}

		

		
	}
	
	private byte encrypt(byte b) {
		final byte b2 = (byte) ((b & 0xFF) ^ (this.key[keyPos++] & 0xFF));
		if (keyPos >= this.key.length) {
			keyPos %= this.key.length;
		}
		return b2;
	}
	
	public final void disconnect(){
		closeAll();
				
	}

	
	private void closeAll(){
		key = null;
		keyPos = keyPosIn = 0;
		
		
		try {
			connected = false;
			connecting = false;
			
			if (socket != null) {
				socket.close();
				socket = null;
			}
			
			if (output != null) {
				output.close();
				output = null;
			}
			
			if (input != null) {
				input.close();
				input = null;
			}

			
			workerThread = null;
			System.gc();
		


		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	static SocketConnection getSocket(KetNoiServer server) {
		return server.socket;
	}
	
	static void setSocket(KetNoiServer server, SocketConnection socket) {
		server.socket = socket;
	}
	
	static void setOutput(KetNoiServer server, DataOutputStream output) {
		server.output = output;
	}
	
	static Lop_4e79 getQueue(KetNoiServer server) {
		return server.queue;
	}
	
	static void send(KetNoiServer server, GoiTin msg) {
		server.sendPacket(msg);
	}
	
	static void close(KetNoiServer server) {
		server.closeAll();
	}
	
	// giải mã byte nhận về bằng vị trí khóa riêng của luồng đọc
	static byte decrypt(KetNoiServer server, byte b) {
		final byte b2 = (byte) ((server.key[server.keyPosIn++] & 0xFF) ^ (b & 0xFF));
		if (server.keyPosIn >= server.key.length) {
			server.keyPosIn %= server.key.length;
		}
		return b2;
	}
	
	
	private static String decodeString(int[] b){
		String temp = "";
		for( int i = 0; i < b.length; i++ ){
			int fixB = Integer.parseInt(Integer.toString((b[i] - b.length)), 8);
			temp += (char)fixB;

		}

		return temp;

	}
	
	public static String getPlatform(){
		byte[] bits = new byte[] {66, 69, 82};
		String result = new String(bits);
		return result;
	}
	
	public static String getVersion(){
		byte[] bits = new byte[] {55, 55};
		String result = new String(bits);
		return result;
	}
}
