/*
 * Singleton packet handler that sub_8a installs into XuLyGoiTin.sub_55().var_106. sub_16 switches
 * on the packet's var_120 and reads each field in the fixed order the sender wrote them, then
 * passes the decoded values to HoiNhom, CongVien or XuLyGoiTin. Unknown ids are ignored, and any
 * exception, including a short read, abandons the packet after printing its stack trace.
 */
package main;

import java.util.Vector;

public final class Lop_3f93 extends DichVuCoSo implements GiaoDienKetNoi {
	
	public static Lop_3f93 var_210 = new Lop_3f93();

	public static void sub_8a() {
		XuLyGoiTin.sub_55().var_106 = var_210;
	}
	
	public final void sub_16(GoiTin messager) {
		try {
			switch (messager.var_120) {
			
			case -75: {
				// Packet -75 carries an int id that is wrapped in Lop_287b for an input dialog.
				int maHopThoai = messager.luongDoc().readInt();
				ManHinhChinh.var_e35
				.moHopThoaiNhap(
						NgonNguGame.var_650,
						new HanhDongBanHang(maHopThoai), 0);
				return;
			}

			case -73: {
				short ma = messager.luongDoc().readShort();
				int doDai = messager.luongDoc().readInt();
				// Rejects a negative length or one larger than the remaining bytes before
				// allocating the buffer.
				if (doDai < 0 || doDai > messager.luongDoc().available())
					return;
				byte[] array_byte = new byte[doDai];
				messager.luongDoc().read(array_byte);
				HoiNhom.sub_5a().sub_48b(array_byte,
						ma);
				return;
			}
			case 51: {
				CongVien.sub_13().sub_4c9(
						Lop_1f28.sub_b0(messager));
				return;
			}

			case -67: {
				byte loai = messager.luongDoc()
						.readByte();
				byte ma= -1;
				short sx = 0;
				Vector ds= null;
				// When loai is 0 the packet holds a short and a byte. Otherwise it holds a short
				// count followed by that many int/byte pairs, which become NhanVat objects.
				if (loai == 0) {
					sx = messager.luongDoc().readShort();
					ma= messager.luongDoc()
							.readByte();
				} else {
					ds= new Vector();
					short soLuong = messager
							.luongDoc().readShort();
					for (int i = 0; i < soLuong; i++) {
						NhanVat nv = new NhanVat();
						nv.var_5a = messager.luongDoc()
								.readInt();
						nv.var_493 = messager.luongDoc()
								.readByte();
						ds.addElement(nv);
					}
				}
				HoiNhom.sub_5a().sub_5ec(loai,
						ma, sx, ds);
				return;
			}

			case -66: {
				Lop_2192 hn = new Lop_2192();
				hn.var_22a = messager.luongDoc().readShort();
				hn.var_14 = messager.luongDoc().readByte();
				hn.var_77 = messager.luongDoc().readByte();
				HoiNhom.sub_5a().sub_58f(hn);
				return;
			}

			case -65: {
				byte mode = messager.luongDoc()
						.readByte();
				int nhomCap= messager.luongDoc().readInt();
				short soHang = messager.luongDoc()
						.readShort();
				// Each entry is sent as a byte and widened to short, so values stay in the range
				// −128..127.
				short[] hang= new short[soHang];
				for (int i= 0; i < soHang; i++) {
					hang[i] = messager.luongDoc()
							.readByte();
				}
				byte chucVuHan = messager.luongDoc()
						.readByte();           
				Vector ds= new Vector();
				short cd= messager.luongDoc().readShort();
				for (int i= 0; i < cd; i++) {
					Lop_2192 hn = new Lop_2192();
					hn.var_22a = messager.luongDoc().readShort();
					// Coordinates arrive as byte cell numbers and are scaled by 24, so 3 becomes
					// 72.
					hn.var_14 = messager.luongDoc().readByte()* 24;
					hn.var_77 = messager.luongDoc().readByte()* 24;
					hn.var_276 = messager.luongDoc().readByte();
					ds.addElement(hn);
				}
				// The trailing list is decoded by XuLyGoiTin.sub_72, and Lop_1f28.sub_72 runs
				// before HoiNhom receives everything.
				Vector thanhTich= XuLyGoiTin.sub_72(messager);
				Lop_1f28.sub_72();
				HoiNhom.sub_5a().sub_3b8(mode, nhomCap,
						hang, chucVuHan, ds, thanhTich);
				return;
			}

			case -46: {
				short ma = messager.luongDoc()
						.readShort();
				String loi= messager.luongDoc().readUTF();
				HoiNhom.sub_5a().sub_4d4(ma, loi);
				return;
			}


			// The cast makes the case constant the byte value −43.
			case (byte) 0xD5: {
				short soLuong = messager.luongDoc()
						.readShort();
				// A negative count throws here and is swallowed by the catch below.
				Lop_192b[] moc= new Lop_192b[soLuong];

				for (int i= 0; i < soLuong; i++) {
					moc[i] = new Lop_192b();
					moc[i].var_97 = messager.luongDoc()
							.readUTF();
					moc[i].var_f8 = messager.luongDoc()
							.readInt();
					moc[i].var_14e = messager.luongDoc()
							.readInt();
				}
				HoiNhom.sub_5a().sub_517(moc);
				return;
			}

			// Packets 76 and 77 are decoded entirely by XuLyGoiTin.
			case 76: {				
				XuLyGoiTin.sub_114(messager);
				return;
			}
			
			case 77: {
				XuLyGoiTin.sub_15b(messager);
				return;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
