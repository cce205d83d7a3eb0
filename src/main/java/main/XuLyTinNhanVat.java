/*
 * Dispatches incoming packets by their code in var_120, reading each payload in a fixed field
 * order and pushing the parsed values into screens and static state held by other classes. dangKy
 * installs the one shared instance as the receiver in XuLyGoiTin.sub_55().var_106. Codes not
 * handled here go to xuLyTiep, and subcode 22 of packet 61 replaces xuLyTiep with
 * Lop_4e47.var_797, so later unhandled packets reach that object. Any exception, including a read
 * past the end of a payload, is caught and printed, which leaves a packet half applied.
 */
package main;

import java.util.Vector;

public final class XuLyTinNhanVat extends DichVuCoSo implements GiaoDienKetNoi {
    
	/**
	 * Single shared object: dangKy registers it, and case 61 changes its xuLyTiep.
	 */
	public static XuLyTinNhanVat instance = new XuLyTinNhanVat();
	
    // Handles the messages this class does not process itself
    public GiaoDienKetNoi xuLyTiep;
    /**
     * Cases 8, 12 and 14 call methods on this object; if it is still null there, the
     * NullPointerException ends up in the catch block below.
     */
    public static NhiemVuNPC nhiemVuNpc;
    
    /**
     * Overwrites whatever receiver var_106 held before.
     */
    public static void dangKy() {
        XuLyGoiTin.sub_55().var_106 = instance;
    }
    
    public final void sub_16(GoiTin m) {
        try {
            switch(m.var_120) {
                case 6: {
                    Vector vector = new Vector();
                    // Each record is exactly four bytes, and the third byte is read only to skip
                    // it; a trailing partial record makes readByte throw, so the screen update
                    // below never runs.
                    while (m.luongDoc().available() > 0) {
                        Lop_2e55 temp;
                        temp = new Lop_2e55();
                        temp.var_32 = m.luongDoc().readByte();
                        temp.cap = m.luongDoc().readByte();
                        m.luongDoc().readByte();
                        temp.var_2c4 = m.luongDoc().readByte();
                        vector.addElement(temp);
                    }
                    Lop_3f26.sub_4c().sub_15e(vector);
                    Lop_3f26.sub_4c().sub_a2();
                    ManHinhChinh.dongThongBao();
                    break;
                }
                case 7: {
                	Vector vector = new Vector();
                	// The leading byte is kept and stored in var_5fe before the list is handed
                	// over.
                	byte unk = m.luongDoc().readByte();
                	// Each record takes 11 bytes: a byte, two packed bytes, then a long.
                	while (m.luongDoc().available() > 0) {
                        Lop_3659 item;
                        item = new Lop_3659();
                        item.var_1a2 = m.luongDoc().readByte();
                        int value = m.luongDoc().readUnsignedByte();
                        // Splits the unsigned byte into nibbles, e.g. 0x35 (53) gives var_1c1 = 5
                        // and var_2dc = 3.
                        item.var_1c1 = (byte)(value % 16);
                        item.var_2dc = (byte)(value / 16);
                        value = m.luongDoc().readUnsignedByte();
                        // Only bits 0 and 1 are used as flags; the other bits are ignored.
                        item.var_2ee = (value & 1) != 0;
                        item.var_2f9 = (value & 2) != 0;
                        item.var_3dd = m.luongDoc().readLong();
                        item.var_477 = ManHinhChinh.sub_715(item.var_3dd) + " " + NgonNguGame.var_8d0;
                        vector.addElement(item);
                    }
                	Lop_2b44.sub_49().var_5fe = unk;
                	Lop_2b44.sub_49().sub_1bb(vector);
                	Lop_2b44.sub_49().sub_a2();
                	Lop_2b44.sub_49().sub_1d8();
                    ManHinhChinh.dongThongBao();
                	break;
                }
                case 8: {
					Vector danhSach;
					NhanVat nhanVat;
					// Set back to 1 only at the end of this case, so it stays 0 if parsing throws
					// midway.
					ManHinhChinh.var_11da = 0;
					// Header of two bytes, an int id and a long, followed by records until the
					// stream is empty.
					byte ma1 = m.luongDoc().readByte();
					byte ma2 = m.luongDoc().readByte();
					int maNhanVat = m.luongDoc().readInt();
					long giaTri = m.luongDoc().readLong();
					danhSach = new Vector();
					while (m.luongDoc().available() > 0) {
					
						nhanVat = new NhanVat();
						nhanVat.var_5a = m.luongDoc().readInt();
						// An id of -1 marks an empty slot: only the int is consumed and the name
						// is set to an empty string.
						if (nhanVat.var_5a == -1) {
							nhanVat.sub_285("");
						} 
						else {
							// A record for the local player updates GameMidlet.var_887 itself, so
							// the list holds that same object.
							if (nhanVat.var_5a == GameMidlet.var_887.var_5a) {
								nhanVat = GameMidlet.var_887;
							}
							nhanVat.sub_285(m.luongDoc().readUTF());
							nhanVat.sub_f1(m.luongDoc().readLong());
							byte soLuong = m.luongDoc().readByte();
							
							// The shorts are always read to keep the stream aligned, but items are
							// added only to players other than var_887.
							for (int i = 0; i < soLuong; ++i) {
								Lop_445f vatPham = new Lop_445f(m.luongDoc().readShort());
								if (nhanVat.var_5a != GameMidlet.var_887.var_5a) {
									nhanVat.sub_252(vatPham);
								}
							}
							int thongSo = m.luongDoc().readInt();
							nhanVat.sub_215(thongSo);
							nhanVat.var_41d = m.luongDoc().readBoolean();
							nhanVat.sub_215(thongSo);
							nhanVat.sub_f1(nhanVat.sub_8d());
							nhanVat.var_8d4 = m.luongDoc().readShort();
						}
						danhSach.addElement(nhanVat);
					}
					nhiemVuNpc.sub_8e2(ma1, ma2, maNhanVat, giaTri, danhSach);
					CuaHangAvatar.sub_ad().var_b6b = true;
					NhiemVuNPC.var_51b = false;

					// Second pass after the list is handed over: the entry whose id matches the
					// header id gets var_41d set.
					int kichThuoc = danhSach.size();
					for (int i = 0; i < kichThuoc; ++i) {
						nhanVat = (NhanVat)danhSach.elementAt(i);
						if (nhanVat.var_5a == maNhanVat) {
							nhanVat.var_41d = true;
						}
						if (nhanVat.var_5a == GameMidlet.var_887.var_5a) {
							GameMidlet.var_887.sub_f1(nhanVat.sub_8d());
						}
					}
					nhiemVuNpc.sub_278();
					nhiemVuNpc.sub_a2();
					CuaHangAvatar.sub_ad();
					CuaHangAvatar.endRound();
					ManHinhChinh.dongThongBao();
					ManHinhChinh.var_11da = 1;
					break;
                }
                case 9: {
					byte ma1 = m.luongDoc().readByte();
					byte ma2 = m.luongDoc().readByte();
					int maNhanVat = m.luongDoc().readInt();
					String noiDung = m.luongDoc().readUTF();
					// The payload is always read in full; the message is applied only when sub_634
					// accepts the two leading bytes.
					if (NhiemVuNPC.sub_634(ma1, ma2)) {
						NhiemVuNPC.sub_577(maNhanVat, noiDung);
					}
					break;
                }
                case 11: {
					byte ma1 = m.luongDoc().readByte();
					byte ma2 = m.luongDoc().readByte();
					int maNhanVat = m.luongDoc().readInt();
					// Cleared before the check, so it happens even when sub_634 rejects the
					// packet.
					ManHinhChinh.var_e6a = null;
					if (NhiemVuNPC.sub_634(ma1, ma2)) {
						// For the local player a dialog with var_989 is shown; any other id goes
						// to var_35c.sub_482.
						if (maNhanVat == GameMidlet.var_887.var_5a) {
							ManHinhChinh.sub_62d(NgonNguGame.var_989, new Lop_1568());
						}
						else {
							NhiemVuNPC.var_35c.sub_482(maNhanVat);
						}
					}
					break;
                }
                case 12: {
					// Same layout as a case 8 record, but with one leading byte, no boolean, and a
					// new object always created.
					NhanVat nhanVat = new NhanVat();
					byte ma1 = m.luongDoc().readByte();
					nhanVat.var_5a = m.luongDoc().readInt();
					nhanVat.sub_285(m.luongDoc().readUTF());
					nhanVat.sub_f1(m.luongDoc().readLong());
					byte soLuong = m.luongDoc().readByte();
					for (int i = 0; i < soLuong; ++i) {
						nhanVat.sub_252(new Lop_445f(m.luongDoc().readShort()));
					}
					nhanVat.var_7b2 = 0;
					nhanVat.sub_215(m.luongDoc().readInt());
					nhanVat.var_8d4 = m.luongDoc().readShort();
					nhanVat.var_41d = false;
					CuaHangAvatar.sub_ad().var_b6b = true;
					nhanVat.var_41d = false;
					nhiemVuNpc.sub_2c6(ma1, nhanVat);
					break;
                }
                case 14: {
					int maNhanVat = m.luongDoc().readInt();
					int giaTri = m.luongDoc().readInt();
					// The message is shown only when var_4eb is set and var_e21 equals 2.
					if (NhiemVuNPC.var_4eb && NhiemVuNPC.var_e21 == 2) {
						nhiemVuNpc.sub_cf(NgonNguGame.var_9ea);
					}
					CuaHangAvatar.sub_ad().var_b6b = true;
					NhiemVuNPC.var_35c.sub_482(maNhanVat);
					NhiemVuNPC.sub_4da(giaTri);
					break;
                }
                case 16: {
					int maNhanVat = m.luongDoc().readInt();
					boolean coBat = m.luongDoc().readBoolean();
					// The notice is closed only when the packet concerns the local player.
					if (maNhanVat == GameMidlet.var_887.var_5a) {
						ManHinhChinh.dongThongBao();
					}
					
					NhiemVuNPC.sub_56c(maNhanVat, coBat);
					break;
                }
                case 19: {
					byte ma1 = m.luongDoc().readByte();
					byte ma2 = m.luongDoc().readByte();
					long giaTri = m.luongDoc().readLong();
					if (NhiemVuNPC.sub_634(ma1, ma2)) {
						NhiemVuNPC.sub_544(giaTri);
					}
					break;
                }
                case 52: {
					// The two leading bytes are skipped, with no sub_634 check here.
					m.luongDoc().readByte();
					m.luongDoc().readByte();
					int maNhanVat = m.luongDoc().readInt();
					long giaTri = m.luongDoc().readLong();
					String noiDung = m.luongDoc().readUTF();
					NhanVat nhanVat = NhiemVuNPC.sub_6ce(maNhanVat);
					// A zero amount or an unknown id drops the packet; otherwise the amount is
					// added, e.g. sub_8d 500 plus -200 gives 300, and var_887 is kept in step.
					if ((giaTri != 0L) && (nhanVat != null)) {
						nhanVat.sub_f1(nhanVat.sub_8d() + giaTri);
						if (GameMidlet.var_887.var_5a == maNhanVat) {
							GameMidlet.var_887.sub_f1(nhanVat.sub_8d());
						}
						NhiemVuNPC.sub_577(maNhanVat, noiDung);
						NhiemVuNPC.sub_5d0(maNhanVat, giaTri);
					}
					break;
                }
                case 61: {
                	byte cmd = m.luongDoc().readByte();
                    // Subcodes 3, 7, 21 and 22 run their action and then show var_1e0 and call
                    // sub_b3; any other subcode returns before that.
                    switch (cmd) {
                        case 3:
                            XuLyGoiTinCuaHang.moManHinh();
                            break;
            			case 7:
            				Lop_2c6b.sub_18();
            				break;
            			case 21:
            				DichVuNhiemVu.batDau();
            				break;
            			case 22:
                			NhiemVuNPC.var_e21 = 5;
                			Lop_2b44.var_304 = Lop_2b44.var_2e8;
                			Lop_3f26.sub_a3(3, HoiQuanCo.sub_e3());
                			// Created once and reused; from then on unhandled packets are routed
                			// to it.
                			if (Lop_4e47.var_797 == null) {
                				Lop_4e47.var_797 = new Lop_4e47();
                			}
                			instance.xuLyTiep = Lop_4e47.var_797;
            				break;
            			default:
            				return;
                    }
                    ManHinhChinh.sub_65c(NgonNguGame.var_1e0);
                    Lop_114c.sub_87().sub_b3();
                    break;
                }
            	default:
           			// A null xuLyTiep throws here and is caught below.
           			xuLyTiep.sub_16(m);
            }
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
    }
}
