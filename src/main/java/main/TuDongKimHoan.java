/*
 * Shows a settings form with two numeric limits, an auto-exit time in minutes and two tick
 * options, then applies and stores them. thucHien copies the current values from Lop_4134,
 * phutThoat and Lop_5794.var_841 into the fields and shows the form. On Lưu, commandAction
 * validates the input, writes it back to those statics, sets Lop_d1c.var_177 to an exit deadline,
 * saves both limits to a record store and returns to ManHinhChinh.var_293. Any other command
 * returns to that screen without saving.
 */
package main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

// Tự động kim cương (Auto Diamond)
public final class TuDongKimHoan implements HanhDong, CommandListener
{
	private final Form form = new Form("Auto Diamond");
	private final TextField txtGioiHan1 = new TextField(ChuoiModAuto.var_7ca[7], null, 5, TextField.NUMERIC);
	private final TextField txtGioiHan2 = new TextField(ChuoiModAuto.var_7ca[11], null, 5, TextField.NUMERIC);
	private final TextField txtPhutThoat = new TextField("Tự thoát game (phút):", null, 3, TextField.NUMERIC);
	private final ChoiceGroup nhomLuaChon = new ChoiceGroup("Tùy chọn:", ChoiceGroup.MULTIPLE);
	private final Command lenhLuu = new Command("Lưu", Command.OK, 1);
	private final Command lenhQuayLai = new Command("Quay lại", Command.BACK, 2);
	private Display hienThi = Display.getDisplay(GameMidlet.var_85c);
	/**
	 * Static, so the last accepted minutes value is shown again the next time the form opens.
	 */
	private static int phutThoat = 0;

	public TuDongKimHoan()
	{
		nhomLuaChon.append("Tự bỏ NHB", (Image) null);
		nhomLuaChon.append("Tự bỏ KCX", (Image) null);

		form.append(txtGioiHan1);
		form.append(txtGioiHan2);
		form.append(txtPhutThoat);
		form.append(nhomLuaChon);
		form.addCommand(lenhLuu);
		form.addCommand(lenhQuayLai);
		form.setCommandListener(this);
	}
	
	public final void thucHien()
	{
		// Nạp cài đặt hiện tại lên giao diện
		txtGioiHan1.setString(Integer.toString(Lop_4134.var_439));
		txtGioiHan2.setString(Integer.toString(Lop_4134.var_494));
		txtPhutThoat.setString(Integer.toString(phutThoat));
		
		nhomLuaChon.setSelectedIndex(0, Lop_5794.var_841[0]);
		nhomLuaChon.setSelectedIndex(1, Lop_5794.var_841[1]);
		
		hienThi.setCurrent(form);
	}

	private void hienCanhBao(String tieuDe, String noiDung, AlertType loai)
	{
		Alert a;
		(a = new Alert(tieuDe, noiDung, (Image) null, loai)).setTimeout(Alert.FOREVER);
		hienThi.setCurrent(a);
	}

	public final void commandAction(Command lenh, Displayable manHinhHienTai)
	{
		if (manHinhHienTai == form && lenh == lenhLuu)
		{
			String sTg = txtGioiHan1.getString().trim();
			String sNpc = txtGioiHan2.getString().trim();
			String pt = txtPhutThoat.getString().trim();

			// Only the two limits are checked for blank input; a blank minutes field makes
			// parseInt fail and shows the number-format alert.
			if (sTg.length() == 0 || sNpc.length() == 0)
			{
				hienCanhBao("Lỗi!", "Không được để trống!", AlertType.ERROR);
				return;
			}

			int tg, npc;
			RecordStore rs = null;
			try
			{
				tg = Integer.parseInt(sTg);
				npc = Integer.parseInt(sNpc);
				int ptMoi = Integer.parseInt(pt);

				// Accepted ranges are 0–20000 for the first limit and 0–30000 for the second; a
				// rejected value returns before Lop_4134 or the record store is touched.
				if (tg < 0 || tg > 20000)
				{
					hienCanhBao("Lỗi!", ChuoiModAuto.var_7ca[10], AlertType.ERROR);
					return;
				}
				if (npc < 0 || npc > 30000)
				{
					hienCanhBao("Lỗi!", ChuoiModAuto.var_7ca[12], AlertType.ERROR);
					return;
				}

				Lop_4134.var_439 = tg;
				Lop_4134.var_494 = npc;
				phutThoat = ptMoi;
				// The deadline is the current time plus the minutes in milliseconds, so 5 minutes
				// gives now + 300000; with at most three digits the product stays within int
				// range. Zero or negative input resets both phutThoat and the deadline to 0.
				if (phutThoat > 0)
					Lop_d1c.var_177 = System.currentTimeMillis() + phutThoat * 60 * 1000;
				else
				{
					phutThoat = 0;
					Lop_d1c.var_177 = 0;
				}

				Lop_5794.var_841[0] = nhomLuaChon.isSelected(0);
				Lop_5794.var_841[1] = nhomLuaChon.isSelected(1);

				rs = RecordStore.openRecordStore(ChuoiModAuto.var_7ca[13], true);
				
				// Tạo sẵn 2 bản ghi nếu chưa có
				if (rs.getNumRecords() <= 0)
				{
					rs.addRecord(new byte[1], 0, 1); // Slot 1
					rs.addRecord(new byte[1], 0, 1); // Slot 2
				}
				
				// Limits are stored as decimal text, so 1500 is saved as the bytes of "1500"; the
				// minutes value and the tick options are not written to the store.
				byte[] b1 = String.valueOf(tg).getBytes();
				byte[] b2 = String.valueOf(npc).getBytes();
				rs.setRecord(1, b1, 0, b1.length);
				rs.setRecord(2, b2, 0, b2.length);
				rs.closeRecordStore();
			}
			catch (NumberFormatException e)
			{
				hienCanhBao("Lỗi!", "Thời gian phải là một số nguyên!", AlertType.ERROR);
				return;
			}
			catch (Exception e)
			{
				// By this point the statics have already been updated, so a storage failure only
				// leaves the record store unchanged and keeps the form on screen.
				if (rs != null)
					try { rs.closeRecordStore(); } catch (Exception ex) {}
				hienCanhBao("Lỗi!", "Không thể lưu dữ liệu cài đặt!", AlertType.ERROR);
				return;
			}
			hienThi.setCurrent(ManHinhChinh.var_293);
		}
		else
		{
			hienThi.setCurrent(ManHinhChinh.var_293);
		}
	}
}
