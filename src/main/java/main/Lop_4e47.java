/*
 * Handles one incoming packet for the single HoiQuanCo.var_1a3 object. It reads two bytes that
 * NhiemVuNPC.sub_634 must accept, then branches on the subcommand var_120. Each branch reads its
 * payload in a fixed order, writes into the var_ba1 value or the var_aee grid (one row per index,
 * six bytes per row), and calls the matching update method. Unknown subcommands are ignored. Any
 * read or index error is printed and the rest of the packet is dropped.
 */
package main;

public final class Lop_4e47
  implements GiaoDienKetNoi {
  public final void sub_16(GoiTin goiTin) {
    try {

    // These two bytes are read before the switch for every subcommand, so every payload starts
    // after them; if the check fails the packet is dropped unread.
    if(!NhiemVuNPC.sub_634(goiTin.luongDoc().readByte(), goiTin.luongDoc().readByte())) return;
    switch (goiTin.var_120) {
      case 20:
        byte luot;
        HoiQuanCo.var_1a3.timeBase = luot = goiTin.luongDoc().readByte();
        HoiQuanCo.var_1a3.startRound(luot);
        break;

      case 21:
        byte chiSo;
        // A value of -1 means a reset, not a row index; the row data below is read only for other
        // values.
        if ((chiSo = goiTin.luongDoc().readByte()) == -1) {
          HoiQuanCo.var_1a3.setupFinishButton();
          HoiQuanCo.var_1a3.selecting = false;
          break;
        }
        if (chiSo != -1) {
          // The row index comes straight from the packet; a value outside var_aee throws and ends
          // up in the catch below.
          for (int i = 0; i < 6; i++)
            HoiQuanCo.var_1a3.slotSprites[chiSo][i] = goiTin.luongDoc().readByte();
          HoiQuanCo.var_1a3.markSlotDone(chiSo);
        }
        break;

      case 37:
        byte[] mangByte = new byte[3];
        for (int i = 0; i < 3; i++)
          mangByte[i] = goiTin.luongDoc().readByte();
        HoiQuanCo.var_1a3.setOrder(mangByte);
        NhiemVuNPC.sub_177();
        break;

      case 51:
        // The number of longs read equals NhiemVuNPC.var_587.size(), so the packet must hold
        // exactly that many; for 4 entries the payload is 32 bytes.
        long[] mang = new long[NhiemVuNPC.var_587.size()];
        for (int i = 0; i < mang.length; i++)
          mang[i] = goiTin.luongDoc().readLong();
        HoiQuanCo.var_1a3.setResults(mang);
        break;

      case 62:
        byte giaTri = goiTin.luongDoc().readByte();
        HoiQuanCo.var_1a3.timeBase = giaTri;
        // The full grid is read as list size × 6 bytes, for example 4 × 6 = 24 bytes after the
        // leading value.
        for (int i = 0; i < NhiemVuNPC.var_587.size(); i++) {
          for (int j = 0; j < 6; j++)
            HoiQuanCo.var_1a3.slotSprites[i][j] = goiTin.luongDoc().readByte();
        }
        HoiQuanCo.var_1a3.startMatch();
        break;

      case 65:
        giaTri = goiTin.luongDoc().readByte();
        byte tu = goiTin.luongDoc().readByte();
        byte den = goiTin.luongDoc().readByte();
        byte luong = goiTin.luongDoc().readByte();
        // All four bytes are consumed even when the move is skipped; a same-slot move or a
        // non-positive amount leaves the grid unchanged.
        if (tu != den && luong > 0) {
          HoiQuanCo.var_1a3.slotSprites[giaTri][den] = luong;
          HoiQuanCo.var_1a3.beginMove(giaTri, tu, den);
        }
        break;

      case 60:
        giaTri = goiTin.luongDoc().readByte();
        tu = goiTin.luongDoc().readByte();
        long soLong = goiTin.luongDoc().readLong();
        HoiQuanCo.var_1a3.insertFloat(giaTri, tu, soLong);
        break;

      case 100:
        giaTri = goiTin.luongDoc().readByte();
        HoiQuanCo.var_1a3.selectPlayer(giaTri);
        break;
    }
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
  }
  public static Lop_4e47 var_797;
}
