/*
 * Decodes incoming packets by their command byte var_120 and hands the fields to CongVien,
 * Lop_302d, RuongDo or ManHinhChinh. sub_72 creates the single instance once and makes it
 * XuLyGoiTin's var_106 handler, so it must run before packets reach sub_16. Every case reads
 * fields in the exact order they sit on the wire, so a layout change needs the same change here.
 * Any exception while reading is printed and the rest of that packet is dropped. Command 78 and
 * unknown commands are ignored.
 */
package main;

import java.util.Vector;

public final class Lop_1f28 extends DichVuCoSo implements GiaoDienKetNoi {
    /**
     * The single shared instance, created lazily by sub_72.
     */
    public static Lop_1f28 var_b1;

    public static void sub_72() {
        if (var_b1 == null) {
            var_b1 = new Lop_1f28();
        }
        // This assignment runs on every call, not only on creation, so each call makes this
        // instance the current handler again.
        XuLyGoiTin.sub_55().var_106 = Lop_1f28.var_b1;
    }

    @Override
    public final void sub_16(GoiTin packet) {
        try {
            switch (packet.var_120) {
                case -69:
                    ManHinhChinh.sub_62d(NgonNguGame.var_3258, new Lop_49a8());
                    return;
                case -68: {
                    byte count = packet.luongDoc().readByte();
                    int index = packet.luongDoc().readInt();
                    // CongVien.sub_13 runs before most CongVien updates. In cases 58, 59, 60 and
                    // 93 its return value is the object that receives the call.
                    CongVien.sub_13();
                    CongVien.sub_14a(count, index);
                    return;
                }
                case 51:
                    CongVien.sub_13();
                    // sub_b0 consumes the rest of the packet as one character record.
                    CongVien.sub_4c9(sub_b0(packet));
                    return;
                case 53: {
                    int value = packet.luongDoc().readInt();
                    CongVien.sub_13();
                    CongVien.sub_529(value);
                    return;
                }
                case 54:
                    // Commands 54 and 55 are decoded entirely by XuLyGoiTin's own static readers.
                    XuLyGoiTin.sub_114(packet);
                    return;
                case 55:
                    XuLyGoiTin.sub_15b(packet);
                    return;
                case 57: {
                    int value = packet.luongDoc().readInt();
                    byte flag = packet.luongDoc().readByte();
                    CongVien.sub_13();
                    CongVien.sub_2db(value, flag);
                    return;
                }
                case 58: {
                    int first = packet.luongDoc().readInt();
                    int second = packet.luongDoc().readInt();
                    short kind = packet.luongDoc().readShort();
                    // The string is on the wire only when kind is -1, otherwise it stays "". For
                    // example, kind 5 is read as int, int, short, long, byte.
                    String text = "";
                    if (kind == -1) {
                        text = packet.luongDoc().readUTF();
                    }

                    long amount = packet.luongDoc().readLong();
                    byte flag = packet.luongDoc().readByte();
                    CongVien.sub_13().sub_67f(first, second, kind, text, amount, flag);
                    return;
                }
                case 59: {
                    int first = packet.luongDoc().readInt();
                    int second = packet.luongDoc().readInt();
                    short kind = packet.luongDoc().readShort();
                    String text = "";
                    // After kind comes either a UTF string (kind -1) or one more short, never
                    // both; the field not read keeps "" or 0.
                    short extra = 0;
                    if (kind == -1) {
                        text = packet.luongDoc().readUTF();
                    } else {
                        extra = packet.luongDoc().readShort();
                    }

                    CongVien.sub_13().sub_61b(first, second, kind, text, extra);
                    return;
                }
                case 60: {
                    byte count = packet.luongDoc().readByte();
                    // The count is a signed byte. 0 gives an empty array, and a negative count
                    // makes the allocation throw into the catch below.
                    int[] values = new int[count];

                    for (int i = 0; i < count; ++i) {
                        // Each value is a signed byte widened to int, so a byte of -1 stays -1.
                        values[i] = packet.luongDoc().readByte();
                    }

                    CongVien.sub_13().sub_83f(values);
                    // The notice closes only after the values have been handed to CongVien.
                    ManHinhChinh.dongThongBao();
                    return;
                }
                case 78:
                    return;
                case 82: {
                    int value = packet.luongDoc().readInt();
                    // Commands 82 to 91 go to the Lop_302d instance returned by sub_2c.
                    ManHinhCauCa.layDoiTuong().capNhatNguoi(value);
                    return;
                }
                case 84: {
                    int value = packet.luongDoc().readInt();
                    short extra = packet.luongDoc().readShort();
                    ManHinhCauCa.layDoiTuong().xuLyCaThoat(value, extra);
                    return;
                }
                case 85: {
                    int value = packet.luongDoc().readInt();
                    ManHinhCauCa.layDoiTuong().xuLyKhongLam(value);
                    return;
                }
                case 86: {
                    boolean success = packet.luongDoc().readBoolean();
                    String message = "";
                    if (!success) {
                        // A message follows only on failure; on success it stays "".
                        message = packet.luongDoc().readUTF();
                    }

                    ManHinhCauCa.layDoiTuong().xuLyPhanHoi(success, message);
                    return;
                }
                case 87: {
                    int characterId = packet.luongDoc().readInt();
                    byte effect = packet.luongDoc().readByte();
                    // sub_2c is called here but its result is not used.
                    ManHinhCauCa.layDoiTuong();
                    NhanVat target;
                    // The animation is built only for a character found on the map whose var_709
                    // is 2 or 13. Otherwise both fields are consumed and nothing is shown.
                    if ((target = BanDo.sub_900(characterId)) != null && (target.var_709 == 2 || target.var_709 == 13)) {
                        TrangThaiCauCa animation = new TrangThaiCauCa();
                        // The animation is queued in CongVien.var_99c before sub_bb and sub_ce set
                        // it up for the target.
                        CongVien.var_99c.addElement(animation);
                        animation.attach(target);
                        animation.release();
                        // The entry at var_258 - 1 gets x = var_14 + 70 + 35 per scale step above
                        // 1, plus LuuTruRMS.sub_1b2(25). At scale 2 that is var_14 + 105 plus that
                        // term.
                        animation.pos[animation.segments - 1].var_28d = target.var_14 + 70 + (GiaoDienCoSo.var_30 - 1) * 35 + LuuTruRMS.sub_1b2(25);
                        animation.pos[animation.segments - 1].var_2bb = target.var_77;
                        animation.settled = 1;
                        animation.delay = -1;
                        animation.datTrangThai(1);
                        // Effect 2 sets var_6f6. Effect 3 also sets var_730 and var_559 = 2. Other
                        // values keep the defaults.
                        if (effect == 2) {
                            animation.fast = true;
                        } else if (effect == 3) {
                            animation.fast = true;
                            animation.detached = true;
                            animation.effectId = 2;
                        }
                    }

                    return;
                }
                case 88: {
                    int characterId = packet.luongDoc().readInt();
                    byte first = packet.luongDoc().readByte();
                    byte second = packet.luongDoc().readByte();
                    int value = packet.luongDoc().readInt();
                    short extra = packet.luongDoc().readShort();
                    ManHinhCauCa.layDoiTuong();
                    NhanVat character = BanDo.sub_900(characterId);
                    // Fall back to the board's characters when the map does not know the id
                    if (character == null && BanCo.items != null) {
                        for (int i = 0; i < BanCo.items.size(); ++i) {
                            NhanVat candidate;
                            // The loop does not break, so if several board characters share the
                            // id, the last one is used.
                            if ((candidate = (NhanVat) BanCo.items.elementAt(i)).var_5a == characterId) {
                                character = candidate;
                            }
                        }
                    }

                    if (character != null) {
                        Vector entries;
                        (entries = new Vector()).addElement(new CharacterStatsButton(character, first, second, value, extra));
                        // Shows the single Lop_240a under one var_293c heading, with a one-slot
                        // Vector array whose slot is null, and then opens it with sub_a2.
                        RuongDo.sub_1a8().sub_389(new String[]{NgonNguGame.var_293c}, new Vector[1], entries);
                        RuongDo.sub_1a8().sub_a2();
                    }

                    // The notice is closed even when no character matched the id.
                    ManHinhChinh.dongThongBao();
                    return;
                }
                case 91: {
                    int value = packet.luongDoc().readInt();
                    short first = packet.luongDoc().readShort();
                    short second = packet.luongDoc().readShort();
                    byte count = packet.luongDoc().readByte();
                    // Each of the count parts is a short length followed by that many bytes. For
                    // example, lengths 3 and 0 read three bytes and then none.
                    byte[][] parts = new byte[count][];

                    for (int i = 0; i < count; ++i) {
                        parts[i] = new byte[packet.luongDoc().readShort()];
                        packet.luongDoc().read(parts[i]);
                    }

                    ManHinhCauCa.layDoiTuong().xuLyCaCan(value, first, second, parts);
                    return;
                }
                case 92:
                    // A short follows only when the flag is true; otherwise var_913 keeps its
                    // previous value.
                    CongVien.var_b33 = packet.luongDoc().readBoolean();
                    if (CongVien.var_b33) {
                        GameMidlet.var_887.var_913 = packet.luongDoc().readShort();
                    }

                    return;
                case 93: {
                    int first = packet.luongDoc().readInt();
                    int second = packet.luongDoc().readInt();
                    CongVien.sub_13().sub_10ed(first, second);
                    return;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads a character record in wire order: id, name, a byte-counted list of short ids wrapped
     * in Lop_445f, then x and y. Each position short is copied into two fields, var_14/var_4cc and
     * var_77/var_57c. var_a3d, an inverted byte and two shorts follow. A count of zero or less
     * adds nothing.
     */
    public static NhanVat sub_b0(GoiTin packet) throws Exception {
        NhanVat character = new NhanVat();
        character.var_5a = packet.luongDoc().readInt();
        character.sub_285(packet.luongDoc().readUTF());
        int skillCount = packet.luongDoc().readByte();

        for (int i = 0; i < skillCount; ++i) {
            character.sub_252(new Lop_445f(packet.luongDoc().readShort()));
        }

        character.var_14 = character.var_4cc = packet.luongDoc().readShort();
        character.var_77 = character.var_57c = packet.luongDoc().readShort();
        character.var_a3d = packet.luongDoc().readByte();
        // The byte is subtracted from 100 and narrowed back to byte. A sent 30 gives 70, while a
        // sent -50 gives 150, which wraps to -106.
        character.var_8a3 = (short)(byte)(100 - packet.luongDoc().readByte());
        character.var_8d4 = packet.luongDoc().readShort();
        character.var_962 = packet.luongDoc().readShort();
        return character;
    }
}
