/*
 * Reads packets from the connection in a loop while ketNoi.sub_6b() holds. Each packet is a
 * command byte, a two-byte big-endian length, then that many payload bytes. Once var_7c1 is set,
 * each of these bytes first goes through KetNoiServer.sub_31c. Command -27 goes to nhanKhoa and
 * every other packet to var_5f7.sub_60. When the loop ends and var_68d is set, var_5f7 is told and
 * sub_2cb may run.
 */
package main;

final class DocGoiTin implements Runnable {

    DocGoiTin(KetNoiServer socketClient) {
		ketNoi = socketClient;
	}
	public final void run() {
		try {
			while (ketNoi.sub_6b()) {
				int size;
				int read;
				byte cmd = ketNoi.var_59e.readByte();
                if(ketNoi.var_7c1)
                    cmd = KetNoiServer.sub_31c(ketNoi, cmd);
				if(ketNoi.var_7c1)
				{
					byte data1;
					byte data2;
					data1 = ketNoi.var_59e.readByte();
					data2 = ketNoi.var_59e.readByte();
					data1 = KetNoiServer.sub_31c(ketNoi, data1);
					data2 = KetNoiServer.sub_31c(ketNoi, data2);
					size = ((data1 & 0xff) << 8) | (data2 & 0xff);
				} else
				{
					size = ketNoi.var_59e.readUnsignedShort();
				}
				byte data[] = new byte[size];
				int real_read = 0;
				// A read of -1 ends the loop even if fewer than size bytes have arrived.
				for (read = 0; read != -1 && real_read < size;) {
                    read = ketNoi.var_59e.read(data, real_read, size-real_read);
                    if(read > 0)
                    {
                        real_read+=read;
                        // The first chunk of each packet adds 5 more, so a 300-byte payload read
                        // at once adds 305.
                        ketNoi.var_78c += read + (real_read == read ? 5 : 0);
                        int sum = KetNoiServer.layDoiTuong().var_78c + KetNoiServer.layDoiTuong().bytesSent;
                        // The text shows kilobytes with one tenths digit: sum 2150 gives
                        // 2150/1024=2 and (2150%1024)/102=1, so "2.1Kb".
                        ketNoi.var_903 = sum/1024+"."+((sum%1024)/102)+"Kb";
                    }
                }
                if(ketNoi.var_7c1)
                {
                    for(int m = 0; m < data.length; m++)
                        data[m] = KetNoiServer.sub_31c(ketNoi, data[m]);
                }
				GoiTin msg = new GoiTin(cmd, data);
                try
                {
                    // An exception from a handler is printed and the loop goes on to the next
                    // packet.
                    if(msg.var_120 == -27)
                        nhanKhoa(msg);
                    else
                        ketNoi.var_5f7.sub_60(msg);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
			}
		} catch (Exception e) {}
		
        if(ketNoi.var_68d)
        {
            if(ketNoi.var_5f7!=null) {
                // sub_c7 is called if over 500 ms have passed since var_884, otherwise sub_6d.
                if(System.currentTimeMillis()-ketNoi.var_884 > 500)
                    ketNoi.var_5f7.sub_c7();
                else
                    ketNoi.var_5f7.sub_6d();
            }
            if(KetNoiServer.sub_1f2(ketNoi)!=null)
                KetNoiServer.sub_2cb(ketNoi);
        }
	}
	// Nhan khoa tu server, sau do bat che do giai ma luong du lieu
	private void nhanKhoa(GoiTin r)
	{
		try
		{
			int n = r.luongDoc().readByte();			
			ketNoi.key = new byte[n];
			for (int m = 0; m < n; m++) {
				ketNoi.key[m] = r.luongDoc().readByte();
			}
			// Each byte is XORed with the already changed byte before it, so read bytes 3,5,6
			// become 3,6,0.
			for(int m = 0; m < ketNoi.key.length - 1; ++m) 
				ketNoi.key[m + 1] = (byte)(ketNoi.key[m + 1] ^ ketNoi.key[m]);
			// This is set only after the key is read, so the key packet itself is read unchanged.
			ketNoi.var_7c1 = true;
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
    private KetNoiServer ketNoi;
}
