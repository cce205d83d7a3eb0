/*
 * A socket client singleton. sub_c3 starts a connect thread unless one is already connected or
 * connecting, and sets GameMidlet fields when a system property matches one of four markers.
 * Outgoing GoiTin messages are queued through sub_16 into Lop_4e79, and sendPacket writes each one
 * as a command byte, a two-byte length and a payload, XORed with key while var_7c1 is set. The
 * static sub_ accessors let other classes reach the private socket, stream, queue, send, close and
 * receive-decrypt steps. Sending and receiving use separate key positions, and closeAll resets
 * both along with the key.
 */
package main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class KetNoiServer implements GiaoDienKetNoi{

	
	/**
	 * Created eagerly and returned by layDoiTuong.
	 */
	private static KetNoiServer instance = new KetNoiServer();


	private DataOutputStream output;
	public DataInputStream var_59e;
	public NhanGoiTin var_5f7;

	private SocketConnection socket; 

	public boolean var_68d;
	public boolean var_699;

	private final Lop_4e79 queue;

	private Thread connectThread;
	public Thread var_6ed;  

	public int bytesSent;
	public int var_78c;
	boolean var_7c1; //false

	/**
	 * Must be non-null before var_7c1 is set, because encrypt and sub_31c index it directly.
	 */
	public byte[] key; //null

	/**
	 * keyPosIn advances only on received bytes and keyPos only on sent bytes, so each direction
	 * keeps its own place in the key.
	 */
	private byte keyPosIn; //0
	private byte keyPos; //0
	long var_884; 
	public String var_903;

	public static boolean var_946;
	
	
	public static KetNoiServer layDoiTuong()
	{
		return instance;

	}
	
	
	public KetNoiServer()
	{
		key = null;
		var_903 = "";
		queue = new Lop_4e79(this);
	}
	
	public final boolean sub_6b()
    {
        return var_68d;
        
    }
	
	public final void setListener(NhanGoiTin nhanGoiTin)
    {
        var_5f7 = nhanGoiTin;
    }
	
	
	public final void sub_c3(String address){
		// var_68d is the connected flag reported by sub_6b; with either flag set, the call does
		// nothing.
		if (!var_68d && !var_699) {

			var_7c1 = false;
			socket = null;
			connectThread = new Thread(new Lop_41a7(this, address));
			connectThread.start();
			
			String platform = System.getProperty(decodeString(new int[]{ 176, 172, 164, 183, 178, 166, 165, 172, 185, 172, 178, 177, 77, 181, 175, 162, 185, 167, 178, 183, 176}));
			
			
			// Any of the four markers found in the upper-cased property sets var_7b0 and var_78d;
			// getVersion must parse as an int.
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
	
	
	
	/**
	 * Messages are only queued here; the actual write happens through sendPacket.
	 */
	public final void sub_16(GoiTin msg){
		queue.sub_45(msg);
	}
	
	
	/**
	 * Synchronized so that two senders cannot interleave the bytes of their frames.
	 */
	private synchronized void sendPacket(GoiTin msg){

		byte[] data = msg.layMangByte();

		try {
			if (var_7c1) {
				final byte writeByte = (byte) this.encrypt((byte) msg.var_120);
				this.output.writeByte((int) writeByte);
			}
			else {
				this.output.writeByte((int) msg.var_120);
			}
			
			
			if (data != null) {
				int xlen = data.length;
				
				if (var_7c1) {
					// The length is split high byte first, the same order as writeShort, so both
					// modes send big-endian.
					this.output.writeByte((int) this.encrypt((byte) (xlen >> 8)));
					this.output.writeByte((int) this.encrypt((byte) xlen));
									
				} else {
					this.output.writeShort(xlen);				
				}
				
				if (var_7c1) {
					for (int i = 0; i < data.length; ++i) {
						// The payload array is XORed in place before it is written.
						data[i] = (byte)this.encrypt(data[i]);
					}
				}
				
				this.output.write(data);
				
				// bytesSent grows by 5 plus the payload length per frame.
				bytesSent += 5 + data.length;
			}

			else {
				// With no payload, a plain zero length is written whatever var_7c1 is.
				this.output.writeShort(0);
				bytesSent += 5;
			}
			this.output.flush();
		}
		catch (IOException ex) {
		}

		

		
	}
	
	private byte encrypt(byte b) {
		// XORs with the next key byte and wraps the position, so a 4-byte key is used in the order
		// 0, 1, 2, 3, 0.
		final byte b2 = (byte) ((b & 0xFF) ^ (this.key[keyPos++] & 0xFF));
		if (keyPos >= this.key.length) {
			keyPos %= this.key.length;
		}
		return b2;
	}
	
	public final void sub_186(){
		closeAll();
				
	}

	
	/**
	 * Clears the key and both positions first, then drops the flags and closes the socket and both
	 * streams, setting each to null.
	 */
	private void closeAll(){
		key = null;
		keyPos = keyPosIn = 0;
		
		
		try {
			var_68d = false;
			var_699 = false;
			
			if (socket != null) {
				socket.close();
				socket = null;
			}
			
			if (output != null) {
				output.close();
				output = null;
			}
			
			if (var_59e != null) {
				var_59e.close();
				var_59e = null;
			}

			
			var_6ed = null;
			System.gc();
		


		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	static SocketConnection sub_1f2(KetNoiServer server) {
		return server.socket;
	}
	
	static void sub_221(KetNoiServer server, SocketConnection socket) {
		server.socket = socket;
	}
	
	static void sub_231(KetNoiServer server, DataOutputStream output) {
		server.output = output;
	}
	
	static Lop_4e79 sub_283(KetNoiServer server) {
		return server.queue;
	}
	
	static void sub_2b0(KetNoiServer server, GoiTin msg) {
		server.sendPacket(msg);
	}
	
	static void sub_2cb(KetNoiServer server) {
		server.closeAll();
	}
	
	// giải mã byte nhận về bằng vị trí khóa riêng của luồng đọc
	static byte sub_31c(KetNoiServer server, byte b) {
		final byte b2 = (byte) ((server.key[server.keyPosIn++] & 0xFF) ^ (b & 0xFF));
		if (server.keyPosIn >= server.key.length) {
			server.keyPosIn %= server.key.length;
		}
		return b2;
	}
	
	
	private static String decodeString(int[] b){
		// Each value minus the array length is written in decimal and read back as octal to give
		// one character; a digit 8 or 9 would make parseInt throw.
		String temp = "";
		for( int i = 0; i < b.length; i++ ){
			int fixB = Integer.parseInt(Integer.toString((b[i] - b.length)), 8);
			temp += (char)fixB;

		}

		return temp;

	}
	
	/**
	 * getVersion's result is parsed with Integer.parseInt by sub_c3, so its bytes must stay
	 * digits.
	 */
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
