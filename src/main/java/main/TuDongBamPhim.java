/*
 * Screens for editing an automatic key sequence, a repeat count and a delay, which are saved as
 * records 1 to 3 of the store named by ChuoiModAuto.var_5c4[16]. The constructor builds both forms
 * and restores any saved values. thucHien remembers the current screen and shows the main form.
 * commandAction either saves and returns or appends one "key:value" entry from formThem to the
 * sequence. The item command on the sequence field opens Lop_50a8.
 */
package main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.rms.RecordStore;

public final class TuDongBamPhim implements HanhDong, CommandListener, ItemCommandListener {

     private TextField oChuoiBam;
     private Displayable manHinhTruoc;
     private Command lenhDongY;
     private Command lenhQuayLai;
     private Command lenhThem;
     public Display hienThi;
     private Form formChinh;
     public Form formThem;
     private TextField oSoLanLap;
     private TextField oDoTre;
     public TextField oPhim;
     public TextField oGiaTri;

     public TuDongBamPhim() {
	  formChinh = new Form(ChuoiModAuto.var_5c4[0]);
	  formThem = new Form(ChuoiModAuto.var_5c4[1]);
	  // The sequence field takes up to 10000 characters of any input; the other fields use
	  // constraint 2, which is NUMERIC, and default to 100 repeats and a delay of 35.
	  oChuoiBam = new TextField(ChuoiModAuto.var_5c4[2], "", 10000, 0);
	  oSoLanLap = new TextField(ChuoiModAuto.var_5c4[3], "100", 10, 2);
	  oDoTre = new TextField(ChuoiModAuto.var_5c4[4], "35", 3, 2);
	  oPhim = new TextField(ChuoiModAuto.var_5c4[5], "", 3, 2);
	  oGiaTri = new TextField(ChuoiModAuto.var_5c4[6], "0", 100, 2);
	  // Both forms share the OK and BACK commands, so commandAction tells them apart by the
	  // Displayable.
	  lenhDongY = new Command(ChuoiModAuto.var_5c4[7], 4, 0);
	  lenhQuayLai = new Command(ChuoiModAuto.var_5c4[8], 3, 1);
	  lenhThem = new Command(ChuoiModAuto.var_5c4[9], 8, 2);
	  hienThi = Display.getDisplay(GameMidlet.var_85c);
	  formChinh.setTicker(new Ticker("Phạm Minh Tú"));
	  formChinh.append(oChuoiBam);
	  formChinh.append(oSoLanLap);
	  formChinh.append(oDoTre);
	  formChinh.append(ChuoiModAuto.var_5c4[10]);
	  formChinh.append(ChuoiModAuto.var_5c4[11]);
	  formChinh.append(ChuoiModAuto.var_5c4[12]);
	  formChinh.addCommand(lenhDongY);
	  formChinh.addCommand(lenhQuayLai);
	  formChinh.setCommandListener(this);
	  oChuoiBam.addCommand(lenhThem);
	  oChuoiBam.setItemCommandListener(this);
	  formThem.append(oPhim);
	  formThem.append(oGiaTri);
	  formThem.append(ChuoiModAuto.var_5c4[13]);
	  formThem.addCommand(lenhDongY);
	  formThem.addCommand(lenhQuayLai);
	  formThem.setCommandListener(this);
	  RecordStore rs;
	  try {
	       // The store is opened without being created, so a missing store throws, is caught, and
	       // leaves the defaults; a store with fewer than three records is deleted and the
	       // defaults are also kept.
	       if ((rs = RecordStore.openRecordStore(ChuoiModAuto.var_5c4[16], false)) == null || rs.getNumRecords() < 3) {
		    if (rs != null) {
			 rs.closeRecordStore();
			 RecordStore.deleteRecordStore(ChuoiModAuto.var_5c4[16]);
		    }
		    return;
	       }
	       // RecordStore ids start at 1, so records 1 to 3 match the sequence, repeat and delay
	       // fields.
	       String chuoiBam = new String(rs.getRecord(1));
	       String soLanLap = new String(rs.getRecord(2));
	       String doTre = new String(rs.getRecord(3));
	       oChuoiBam.setString(chuoiBam);
	       oSoLanLap.setString(soLanLap);
	       oDoTre.setString(doTre);
	       rs.closeRecordStore();
	  } catch (NumberFormatException e) {
	  } catch (Exception e) {
	  }
     }

     public final void thucHien() {
	  if (Lop_5174.running) {
	       new Lop_5174(false).thucHien();
	       CanvasCoSo.var_31b = false;
	  }
	  // The screen shown before this one is saved, so both OK and Back on the main form can return
	  // to it.
	  manHinhTruoc = ManHinhChinh.var_293;
	  hienThi.setCurrent(formChinh);
     }

     public final void commandAction(Command lenh, Displayable m) {
	  if (m == formChinh) {
	       if (lenh == lenhDongY) {
		    String chuoiBam = oChuoiBam.getString().trim();
		    String soLanLap = oSoLanLap.getString().trim();
		    String doTre = oDoTre.getString().trim();
		    // All three fields are required; setCurrent with an Alert returns to the main form
		    // when the alert is dismissed.
		    if (chuoiBam.equals("") || soLanLap.equals("") || doTre.equals("")) {
			 Alert cb = new Alert(ChuoiModAuto.var_5c4[14], ChuoiModAuto.var_5c4[15], null, AlertType.ERROR);
			 hienThi.setCurrent(cb);
			 return;
		    }
		    RecordStore rs = null;
		    try {
			 rs = RecordStore.openRecordStore(ChuoiModAuto.var_5c4[16], true);
			 // A new store gets three one-byte placeholders, so setRecord has ids 1 to 3 to
			 // overwrite.
			 if (rs.getNumRecords() <= 0) {
			      for (int i = 0; i < 3; i++) {
				   rs.addRecord(new byte[1], 0, 1);
			      }
			 }
			 byte[] byteChuoi = chuoiBam.getBytes();
			 byte[] byteLap = soLanLap.getBytes();
			 byte[] byteTre = doTre.getBytes();
			 rs.setRecord(1, byteChuoi, 0, byteChuoi.length);
			 rs.setRecord(2, byteLap, 0, byteLap.length);
			 rs.setRecord(3, byteTre, 0, byteTre.length);
			 rs.closeRecordStore();
			 hienThi.setCurrent(manHinhTruoc);
			 ManHinhChinh.hienThongBao(ChuoiModAuto.var_5c4[17]);
		    } catch (Exception e) {
			 if (rs != null) {
			      try {
				   rs.closeRecordStore();
			      } catch (Exception e2) {
			      }
			 }
			 hienThi.setCurrent(new Alert(null, e.toString(), null, AlertType.ERROR));
		    }
	       }
	       if (lenh == lenhQuayLai) {
		    hienThi.setCurrent(manHinhTruoc);
	       }
	  }
	  if (m == formThem) {
	       if (lenh == lenhDongY) {
		    // For example, key 5 with value 200 turns "1:0" into "1:0,5:200"; an empty sequence
		    // just becomes "5:200".
		    String chuoiBam = oPhim.getString().trim() + ":" + oGiaTri.getString().trim();
		    if (oChuoiBam.getString().trim().equals("")) {
			 oChuoiBam.setString(chuoiBam);
		    } else {
			 oChuoiBam.setString(oChuoiBam.getString() + "," + chuoiBam);
		    }
		    hienThi.setCurrent(formChinh);
	       }
	       if (lenh == lenhQuayLai) {
		    hienThi.setCurrent(formChinh);
	       }
	  }
     }

     public final void commandAction(Command lenh, Item item) {
	  if (lenh == lenhThem) {
	       // Lop_50a8 receives this instance, so it can reach formThem and the public fields.
	       hienThi.setCurrent(new Lop_50a8(this));
	  }
     }
}
