/*
 * Handles packets for SongBai by the command id in var_120. It reads fields from msg.luongDoc() in
 * a fixed order and stores them on the SongBai singleton. Command 1 sends six members in one of
 * three layouts, chosen by a leading byte and then a boolean. Commands 2, 5, 8, 9 and 10 set
 * player info, one member's var_311, a ManHinhLichSu list, the text for hienBongChat, and a new
 * Lop_3cee. A read error is printed and the rest of the packet is dropped, and unknown ids do
 * nothing.
 */
package main;

public final class XuLyGoiTinSongBai
    implements GiaoDienKetNoi
{

    public XuLyGoiTinSongBai()
    {
    }

    public final void sub_16(GoiTin msg)
    {
        try
        {
            switch(msg.var_120)
            {
            case 1: // '\001'
                // Byte 0 gives a new list: each of six members reads two bytes and two shorts, and
                // var_311 starts at 0.
                if(msg.luongDoc().readByte() == 0)
                {
                    Lop_1480 list[] = new Lop_1480[6];
                    for(int i = 0; i < 6; i++)
                    {
                        list[i] = new Lop_1480();
                        list[i].var_311 = 0;
                        list[i].var_5a = msg.luongDoc().readByte();
                        list[i].var_6b = msg.luongDoc().readByte();
                        list[i].var_232 = msg.luongDoc().readShort();
                        list[i].var_286 = msg.luongDoc().readShort();
                    }

                    short var2 = msg.luongDoc().readShort();
                    SongBai.sub_31().sub_84(list, var2, false, true);
                } else
                if(!msg.luongDoc().readBoolean())
                {
                    Lop_1480 list1[] = new Lop_1480[6];
                    for(int i = 0; i < 6; i++)
                    {
                        list1[i] = new Lop_1480();
                        list1[i].var_311 = 0;
                        list1[i].var_5a = msg.luongDoc().readByte();
                        list1[i].var_232 = msg.luongDoc().readShort();
                        // n is a signed byte, so a negative count makes new short[n] throw and the
                        // catch ends the whole packet.
                        byte n = msg.luongDoc().readByte();
                        list1[i].stepCounts = new short[n];
                        list1[i].stepDistances = new short[n];
                        // Steps come in (count, distance) pairs, so n=2 reads four shorts:
                        // c0,d0,c1,d1.
                        for(int j = 0; j < n; j++)
                        {
                            list1[i].stepCounts[j] = msg.luongDoc().readShort();
                            list1[i].stepDistances[j] = msg.luongDoc().readShort();
                        }

                    }

                    short var2 = msg.luongDoc().readShort();
                    // thoiDiemGiay stores the local time at which thoiConLai arrived.
                    SongBai.sub_31().thoiConLai = msg.luongDoc().readShort();
                    SongBai.sub_31().thoiDiemGiay = System.currentTimeMillis();
                    SongBai.sub_31().sub_84(list1, var2, false, false);
                } else
                {
                    // If the boolean is true, no list is built and new step arrays go into the
                    // existing thanhVien entries. This needs at least six entries, and sub_84 gets
                    // null with the update flag true.
                    for(int i = 0; i < 6; i++)
                    {
                        byte n = msg.luongDoc().readByte();
                        SongBai.sub_31().thanhVien[i].stepCounts = new short[n];
                        SongBai.sub_31().thanhVien[i].stepDistances = new short[n];
                        for(int j = 0; j < n; j++)
                        {
                            SongBai.sub_31().thanhVien[i].stepCounts[j] = msg.luongDoc().readShort();
                            SongBai.sub_31().thanhVien[i].stepDistances[j] = msg.luongDoc().readShort();
                            SongBai.sub_31();
                        }

                    }

                    short var2 = msg.luongDoc().readShort();
                    SongBai.sub_31().thoiConLai = msg.luongDoc().readShort();
                    SongBai.sub_31().thoiDiemGiay = System.currentTimeMillis();
                    SongBai.sub_31().sub_84(null, var2, true, false);
                }
                return;

            case 2: // '\002'
                short uid = msg.luongDoc().readShort();
                String name = msg.luongDoc().readUTF();
                short level = msg.luongDoc().readShort();
                byte slKhac = msg.luongDoc().readByte();
                byte bias = msg.luongDoc().readByte();
                byte biasColor = msg.luongDoc().readByte();
                SongBai.sub_31().datThongTin(uid, name, level, slKhac, bias, biasColor);
                break;

            case 5: // '\005'
                byte slot = msg.luongDoc().readByte();
                int xu = msg.luongDoc().readInt();
                // The first member whose var_5a equals the slot gets xu and becomes
                // chiSoThanhVien. If none match, nothing changes, but the notice still closes.
                for(int i = 0; i < SongBai.sub_31().thanhVien.length; i++)
                    if(slot == SongBai.sub_31().thanhVien[i].var_5a)
                    {
                        SongBai.sub_31().thanhVien[i].var_311 = xu;
                        SongBai.sub_31().chiSoThanhVien = (byte)i;
                        break;
                    }

                ManHinhChinh.dongThongBao();
                return;

            case 8: // '\b'
                byte n = msg.luongDoc().readByte();
                short _tempId[] = new short[n];
                String _tempName[] = new String[n];
                for(int i = 0; i < n; i++)
                {
                    _tempId[i] = msg.luongDoc().readShort();
                    _tempName[i] = msg.luongDoc().readUTF();
                }

                // A list of zero or fewer entries only closes the notice and opens no history
                // screen.
                if(n > 0)
                    ManHinhChinh.var_e6a = new ManHinhLichSu(_tempId, _tempName);
                else
                    ManHinhChinh.dongThongBao();
                break;

            case 9: // '\t'
                String cauThuoc = msg.luongDoc().readUTF();
                SongBai.sub_31().hienBongChat(cauThuoc);
                break;

            case 10: // '\n'
                // A new Lop_3cee replaces the old one before its fields are read, so a read error
                // leaves it partly filled.
                SongBai.sub_31().var_85a = new Lop_3cee();
                SongBai.sub_31().var_85a.var_320 = msg.luongDoc().readByte();
                SongBai.sub_31().var_85a.var_2a3 = msg.luongDoc().readUTF();
                SongBai.sub_31();
                // This byte is read and dropped so the four ints that follow line up.
                msg.luongDoc().readByte();
                SongBai.sub_31().var_85a.var_3e2 = msg.luongDoc().readInt();
                SongBai.sub_31().var_85a.var_4a5 = msg.luongDoc().readInt();
                SongBai.sub_31().var_85a.var_4fa = msg.luongDoc().readInt();
                SongBai.sub_31().var_85a.var_547 = msg.luongDoc().readInt();
                break;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public static XuLyGoiTinSongBai instance;
}
