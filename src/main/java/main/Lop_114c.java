/*
 * Builds and sends outgoing packets through one shared instance, one method per payload layout.
 * Each method opens a packet with a type code through the base class's taoGoiTin or khoiTaoGoi,
 * appends its payload to the stream from goiTin.luongGhi(), then calls guiGoiTin. Most methods
 * catch and drop write errors before the send, so guiGoiTin still runs and sends whatever was
 * written up to the failure. Several type codes are used by more than one method (21, 49, 64, 65),
 * and for those only the payload layout differs.
 */
package main;

import java.io.IOException;
import java.util.Vector;

public final class Lop_114c extends DichVuCoSo {

	private static Lop_114c single;

	/**
	 * Created on the first call; every later call returns that same instance.
	 */
	public static Lop_114c sub_87() {
		if (single == null) {
			single = new Lop_114c();
		}
		return single;
	}

	public final void sub_b3() {
		super.taoGoiTin((byte) 6);
		super.guiGoiTin();
	};

	public final void sub_10a(byte requeset) {
		super.taoGoiTin((byte) 7);
		super.ghiByte(requeset);
		super.guiGoiTin();
	}

	/**
	 * writeByte keeps only the low eight bits, so a value of 300 is sent as 44.
	 */
	public final void sub_153(int value) {
		try {
			super.khoiTaoGoi((byte) 56);
			super.goiTin.luongGhi().writeByte(value);
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}

	public final void sub_19f(byte requeset, byte serverId, String pass) {
		super.taoGoiTin((byte) 8);
		try {
			super.goiTin.luongGhi().writeByte(requeset);
			super.goiTin.luongGhi().writeByte(serverId);
			super.goiTin.luongGhi().writeUTF(pass);
		} catch (IOException e) {

		}
		super.guiGoiTin();
	}

	public final void sub_1e9() {
		super.taoGoiTin((byte) 28);
		super.guiGoiTin();

	}

	public final void sub_1fc() {
		super.taoGoiTin((byte) -18);
		super.guiGoiTin();

	}

	public final void sub_23c(byte[] mangByte) {
		try {
			super.khoiTaoGoi((byte) 21);
			super.goiTin.luongGhi().writeByte(mangByte.length);
			for (int i = 0; i < mangByte.length; i++) {
				super.goiTin.luongGhi().write(mangByte[i]);
			}
		} catch (Exception exception) {
		}
		super.guiGoiTin();

	}
	public final void sub_271() {
		try {
			super.khoiTaoGoi((byte) 49);
		} catch (Exception e) {

		}
		super.guiGoiTin();
	}
	/**
	 * Opens a packet of the given type and appends NhiemVuNPC.var_76e and var_798 as two header
	 * bytes; the senders here call super.khoiTaoGoi, which Java resolves to DichVuCoSo's method,
	 * not this one.
	 */
	public final void sub_2bc(byte type) {
		super.taoGoiTin(type);
		try {
			super.goiTin.luongGhi().writeByte(NhiemVuNPC.var_76e);
			super.goiTin.luongGhi().writeByte(NhiemVuNPC.var_798);
		} catch (Exception ex) {
		}
	}
	public final void sub_2cf() {
		try {
			super.khoiTaoGoi((byte) 53);
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}
	public final void sub_32c(byte b) {
		try {
			super.khoiTaoGoi((byte) 21);
			super.goiTin.luongGhi().writeByte(b);
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}
	/**
	 * Each int goes out as one byte with no count in front, and b follows the last one.
	 */
	public final void sub_342(int[] intArray, byte b) {
		try {
			super.khoiTaoGoi((byte) 64);
			for (int i = 0; i < intArray.length; i++) {
				super.goiTin.luongGhi().writeByte(intArray[i]);
			}
			super.goiTin.luongGhi().writeByte(b);
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}
	/**
	 * Writes var_1d3 for each of the first ten entries whose var_17f is non-zero, with -1 between
	 * runs of differing var_17f and after a run that meets a zero entry; var_17f of 2,2,0,3,5,0
	 * sends entries 0 and 1, -1, entry 3, -1, entry 4, -1. An array shorter than ten throws, which
	 * is caught, and the partial packet is still sent.
	 */
	public final void sub_362(Lop_2475[] danhSach) {
		try {
			super.khoiTaoGoi((byte) 65);
			byte q       = -1;
			for (int i  = 0; i  < 10; i ++) {
				if (danhSach[i ].var_17f != 0) {
					if (danhSach[i ].var_17f != q && q != -1) {
						super.goiTin.luongGhi().writeByte(-1);
					}
					q = danhSach[i ].var_17f;
					super.goiTin.luongGhi().writeByte(danhSach[i].var_1d3);
				} else {
					if (q != -1) {
						super.goiTin.luongGhi().writeByte(-1);
						q = -1;
					}
				}
			}
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}
	/**
	 * Entries equal to -1 are dropped, so 3, -1, 5 sends 3 and 5, with no count or terminator.
	 */
	public final void sub_389(int[] intArray) {
		try {
			super.khoiTaoGoi((byte) 67);
			for (int i = 0; i < intArray.length; i++) {
				if (intArray[i] != -1) {
					super.goiTin.luongGhi().writeByte(intArray[i]);
				}
			}
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}
	/**
	 * value goes first, then entries up to the first -1 or the fifth; 4, 7, -1, 2, 9 sends value,
	 * 4, 7.
	 */
	public final void sub_3b1(int[] intArray, int value) {
		try {
			super.khoiTaoGoi((byte) 68);
			super.goiTin.luongGhi().writeByte(value);
			for (int j = 0; j < 5; j++) {
				if (intArray[j] != -1) {
					super.goiTin.luongGhi().writeByte(intArray[j]);
				} else {
					break;
				}
			}
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}

	public final void sub_3d5(String value) {
		try {
			super.khoiTaoGoi((byte) 9);
			super.goiTin.luongGhi().writeUTF(value);
		} catch (IOException e) {
		}
		super.guiGoiTin();
	}

	public final void sub_435(boolean value) {
		try {
			super.khoiTaoGoi((byte) 16);
			super.goiTin.luongGhi().writeBoolean(value);
		} catch (IOException e) {
		}
		super.guiGoiTin();
	}

	public final void sub_468(long value) {
		try {
			super.khoiTaoGoi((byte) 19);
			super.goiTin.luongGhi().writeLong(value);
		} catch (IOException e) {
		}
		super.guiGoiTin();
	}

	public final void sub_4c6(String value) {
		try {
			super.khoiTaoGoi((byte) 18);
			super.goiTin.luongGhi().writeUTF(value);
		} catch (IOException e) {
		}
		super.guiGoiTin();
	}

	public final void sub_4e1(int value) {
		try {
			super.khoiTaoGoi((byte) 11);
			super.goiTin.luongGhi().writeInt(value);
		} catch (IOException e) {
		}
		super.guiGoiTin();
	}
	/**
	 * Each flagged cell is sent as index i * 8 + j, so row 2 column 3 gives 19, and its flag is
	 * cleared so the cell is reported once until it is flagged again.
	 */
	public final void sub_534(Lop_193f[][] grid) {
		try {
			super.khoiTaoGoi((byte) 64);
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 8; j++) {
					if (grid[i][j].var_423) {
						grid[i][j].var_423 = false;

						int index    = (i << 3) + j;
						super.goiTin.luongGhi().writeByte(index);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.guiGoiTin();
	}
	public final void sub_547(int one, int two) {
		try {
			super.khoiTaoGoi((byte) 21);
			super.goiTin.luongGhi().writeByte(one);
			super.goiTin.luongGhi().writeByte(two);
		} catch (IOException e) {
			e.printStackTrace();
		}

		super.guiGoiTin();

	}
	public final void sub_55c() {
		super.khoiTaoGoi((byte) 49);
		super.guiGoiTin();

	}
	public final void sub_5a1() {
		super.khoiTaoGoi((byte) 24);
		super.guiGoiTin();
	}
	/**
	 * Sends each element's var_ef and resets it to 0, so the next call carries only what built up
	 * since; an element that is not a Lop_199f stops the writing, but the packet is still sent.
	 */
	public final void sub_5b0(Vector data) {
		try {
			super.khoiTaoGoi((byte) 21);
			// Send info
			if (data.size() > 0) {
				for (int i = 0; i < data.size(); i++) {
					Lop_199f catInfo   = (Lop_199f) data.elementAt(i);
					super.goiTin.luongGhi().writeByte(catInfo.var_ef);
					catInfo.var_ef = 0;
				}
			}
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}
	public final void sub_5d4(byte b1, byte b2) {
		try {
			super.khoiTaoGoi((byte) 65);
			super.goiTin.luongGhi().writeByte(b1);
			super.goiTin.luongGhi().writeByte(b2);
		} catch (Exception ex) {
		}
		super.guiGoiTin();
	}
	public final void sub_61d() {
		try {
			super.khoiTaoGoi((byte) 49);
		} catch (Exception e) {
		}
		super.guiGoiTin();
	}
}
