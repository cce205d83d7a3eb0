/*
 * A screen, kept as one shared instance, that fills GameMidlet.var_887.var_207 with five Lop_445f
 * entries and lets the player re-pick them. sub_a2 calls taoDanhSach to sort the Lop_1b33 records
 * of DuLieuGame.var_3a2 into three lists by var_5d5 (50, 20, 10). It then adds a random pick from
 * the 10, 20 and 50 lists, a fixed id 4 and a Lop_445f((short)0). chuyenTab either flips loaiHat
 * and rebuilds the lists, or rewrites the entries from the chiSoTab-th element of each list.
 * sub_588 advances counters each tick, and sub_6c6 draws.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ManHinhChonHat extends ManHinhCoSo {
	/**
	 * Starts at 1 and chuyenTab toggles it between 1 and 2; taoDanhSach copies it into
	 * var_887.var_1d8 and keeps only records whose var_130 equals it or is 0.
	 */
	private byte loaiHat = 1;
	private static ManHinhChonHat instance;
	
	/**
	 * Kept in 0..1 by datChiSo. In chuyenTab, 0 means flip loaiHat and rebuild, and 1 means
	 * re-pick within the current lists.
	 */
	public int chiSo = 0;

	/**
	 * Index into each list, used by capNhatDanhSach and wrapped to 0..1; taoDanhSach resets it to
	 * 0.
	 */
	private int chiSoTab;
	/**
	 * thoiGianCho1 and thoiGianCho2 drop by one per sub_588 call until 0 and are passed to the
	 * drawing call in sub_6c6.
	 */
	public int thoiGianCho1;
	public int thoiGianCho2;

	/**
	 * Null until the first taoDanhSach, which builds all three lists together.
	 */
	private Vector dsCap50;
	private Vector dsCap20;
	private Vector dsCap10;

	/**
	 * Tick counter for sub_588; it is reset after passing 50.
	 */
	private int bienDem = 0;
	
	/**
	 * Created on the first call and returned on every later call.
	 */
	public static ManHinhChonHat layInstance() {
		if(instance == null) {
			instance = new ManHinhChonHat();
		}
		return instance;
	}
	
	/**
	 * Only index 0 opens a dialog, with buttons 0 and 1 that call back into sub_313 on this
	 * screen; any other index does nothing.
	 */
	public final void sub_c9d(int index, int soLuong) {
		Vector vector;
		switch (index) {
		case 0:
			(vector = new Vector()).addElement(new NutBam(NgonNguGame.var_536, 0, this));
			vector.addElement(new NutBam(NgonNguGame.var_569, 1, this));
			ManHinhChinh.sub_569(NgonNguGame.var_3637, vector);
		}
	}

	/**
	 * Button 0 first re-picks the outfit at random, then both lead to hienThongBaoCho; other
	 * codes are ignored.
	 */
	public final void sub_313(int nut) {
		switch (nut) {
		case 0:
			// "Có": the pieces are taken from a random place in their lists.
			chiSoTab = LuuTruRMS.var_18c.nextInt(2);
			capNhatDanhSach();
			hienThongBaoCho();
			return;
		case 1:
			hienThongBaoCho();
		default:
			break;
		}
	}
	
	public final void sub_a2() {
		GameMidlet.var_887.var_7b2 = 0;
		// var_207 is replaced with an empty Vector, so the capNhatDanhSach run inside taoDanhSach
		// finds no entries here.
		GameMidlet.var_887.var_207 = new Vector();
		// The lists must exist before the random picks below, and each pick needs its list to be
		// non-empty.
		taoDanhSach();
		var_35a = new NutBam(NgonNguGame.var_26b2, 0);
		Lop_445f hat10 = new Lop_445f();
		hat10.var_35b = ((Lop_1b33) dsCap10.elementAt(LuuTruRMS.var_18c.nextInt(dsCap10.size()))).var_40d;
		GameMidlet.var_887.sub_252(hat10);
		Lop_445f hat20 = new Lop_445f();
		hat20.var_35b = ((Lop_1b33) dsCap20.elementAt(LuuTruRMS.var_18c.nextInt(dsCap20.size()))).var_40d;
		GameMidlet.var_887.sub_252(hat20);
		Lop_445f hatCoDinh = new Lop_445f();
		hatCoDinh.var_35b = 4;
		GameMidlet.var_887.sub_252(hatCoDinh);
		Lop_445f hat50 = new Lop_445f();
		hat50.var_35b = ((Lop_1b33) dsCap50.elementAt(LuuTruRMS.var_18c.nextInt(dsCap50.size()))).var_40d;
		GameMidlet.var_887.sub_252(hat50);
		GameMidlet.var_887.sub_252(new Lop_445f((short) 0));
		GameMidlet.var_887.sub_5c4();
		// The sizes scale with GiaoDienCoSo.var_30: when var_30 is 1 this passes 150 and 170, and
		// when it is 2 it passes 300 and 290.
		Lop_a33.sub_47().sub_aa(NgonNguGame.var_26f0, 150 * GiaoDienCoSo.var_30,
				170 + (GiaoDienCoSo.var_30 == 2 ? 120 : 0), 1);
		super.sub_a2();
	}

	/**
	 * Rebuilds the three lists from DuLieuGame.var_3a2 for the current loaiHat, then resets the
	 * tab and re-picks the entries.
	 */
	private void taoDanhSach() {
        Lop_1b33 lop_1b33;
        GameMidlet.var_887.var_1d8=this.loaiHat;
        if(this.dsCap50!=null){
            this.dsCap50.removeAllElements();
            this.dsCap20.removeAllElements();
            this.dsCap10.removeAllElements();
        }
        this.dsCap50=new Vector();
        this.dsCap20=new Vector();
        this.dsCap10=new Vector();
        for(int i=0; i<DuLieuGame.var_3a2.length; i++){
            // Entries that are not Lop_1b33 are skipped.
            if((DuLieuGame.var_3a2[i] instanceof Lop_1b33) && (lop_1b33=(Lop_1b33)DuLieuGame.var_3a2[i])!=null){
            	
                if(lop_1b33.var_130==this.loaiHat || lop_1b33.var_130==0){
                    // Only records with var_5b of 0 qualify, and a var_5d5 other than 50, 20 or 10
                    // drops the record.
                    if(lop_1b33.var_5b==0){
                        if(lop_1b33.var_5d5==50){
                            this.dsCap50.addElement(lop_1b33);
                        }
                        else if(lop_1b33.var_5d5==20){
                            this.dsCap20.addElement(lop_1b33);
                        }
                        else if(lop_1b33.var_5d5==10){
                            this.dsCap10.addElement(lop_1b33);
                        }
                    }
                }
                
            }
        }
        // Resetting to 0 means capNhatDanhSach picks the first element of each list.
        this.chiSoTab=0;
        this.capNhatDanhSach();
        // sub_66b(1) is skipped while var_709 is 10.
        if(GameMidlet.var_887.var_709!=10)
        	GameMidlet.var_887.sub_66b((byte) 1);
        GameMidlet.var_887.sub_5c4();
    }

	/**
	 * Sets ManHinhChinh.var_119a, shows the var_26f0 text followed by "...", then calls sub_16e.
	 */
	private static void hienThongBaoCho() {
		ManHinhChinh.var_119a = true;
		ManHinhChinh.sub_65c(NgonNguGame.var_26f0 + "...");
		DichVuTaiKhoan.sub_1c().sub_16e();
	}
	
	/**
	 * Runs once per tick and decrements both wait counters, never below 0.
	 */
	public final void sub_588() {
		if (thoiGianCho1 > 0) {
			thoiGianCho1--;
		}
		if (thoiGianCho2 > 0) {
			thoiGianCho2--;
		}
		bienDem++;
		// bienDem reaches 51 once every 51 calls. A 0 from nextInt(3), one chance in three, gives
		// sub_66b(1), and 1 or 2 give sub_66b(0); both are skipped while var_709 is 10.
		if(bienDem > 50) {
			bienDem = 0;
			int stt = LuuTruRMS.var_18c.nextInt(3);
			if(GameMidlet.var_887.var_709!=10){
				if(stt==0)
					GameMidlet.var_887.sub_66b((byte) 1);
				else
					GameMidlet.var_887.sub_66b((byte) 0);
			}
		}
		GameMidlet.var_887.sub_320();
	}

	/**
	 * Wraps around, so -1 becomes 1 and 2 becomes 0.
	 */
	public final void datChiSo(int chiSo) {
		this.chiSo = chiSo;
		if (this.chiSo < 0) 
			this.chiSo = 1;
		if (this.chiSo > 1) 
			this.chiSo = 0;
	}

	/**
	 * type is added to chiSoTab and the result wraps: for example, 1 plus 1 gives 2, which becomes
	 * 0. When chiSo is 0, taoDanhSach runs and resets chiSoTab to 0, so the new tab value only
	 * takes effect when chiSo is 1.
	 */
	public final void chuyenTab(int type) {
		this.chiSoTab += type;
		if (this.chiSoTab < 0) 
			this.chiSoTab = 1;
		if (this.chiSoTab > 1) 
			this.chiSoTab = 0;
		
		if(this.chiSo ==0){
			if(this.loaiHat==1)
				this.loaiHat=2;
			else
				this.loaiHat=1;
			this.taoDanhSach();
		}
        else{
        	this.capNhatDanhSach();
        }
	}
	
	/**
	 * Calls sub_83c on ManHinhChinh.var_1403 before the base class's sub_662.
	 */
	public final void sub_662() {
		ManHinhChinh.var_1403.sub_83c();
		super.sub_662();
		// Up and down pick the row (kind, then outfit); left and right step it and light that
		// arrow for a few ticks.
		if (ManHinhChinh.sub_240(2)) {
			datChiSo(chiSo - 1);
		} else if (ManHinhChinh.sub_240(8)) {
			datChiSo(chiSo + 1);
		} else if (ManHinhChinh.sub_240(4)) {
			chuyenTab(-1);
			thoiGianCho1 = 5;
		} else if (ManHinhChinh.sub_240(6)) {
			chuyenTab(1);
			thoiGianCho2 = 5;
		}
	}
	
	/**
	 * Looks up each entry's current id with DuLieuGame.sub_82c to read its var_5d5. It replaces
	 * var_35b with the id of the chiSoTab-th record in the matching list, and leaves the entry
	 * unchanged when that list is empty or too short.
	 */
	private void capNhatDanhSach(){
        for(int i=0; i<GameMidlet.var_887.var_207.size(); i++){
            Lop_445f lop_445f = (Lop_445f)GameMidlet.var_887.var_207.elementAt(i);
            Lop_1b33 lop_1b33 = (Lop_1b33) DuLieuGame.sub_82c(lop_445f.var_35b);
            if(lop_1b33.var_5d5==50 && this.dsCap50.size() != 0 && this.chiSoTab < this.dsCap50.size()){
            	lop_445f.var_35b=((Lop_1b33) dsCap50.elementAt(this.chiSoTab)).var_40d;
            }
            if(lop_1b33.var_5d5==20 && this.dsCap20.size() != 0 && this.chiSoTab < this.dsCap20.size()){
            	lop_445f.var_35b=((Lop_1b33) dsCap20.elementAt(this.chiSoTab)).var_40d;
            }
            if(lop_1b33.var_5d5==10 && this.dsCap10.size() != 0 && this.chiSoTab < this.dsCap10.size()){
            	lop_445f.var_35b=((Lop_1b33) dsCap10.elementAt(this.chiSoTab)).var_40d;
            }
        }
        GameMidlet.var_887.sub_5c4();
    }

	public final void sub_6c6(Graphics graphics) {
		ManHinhChinh.var_ea3.sub_2e0(graphics);
		ManHinhChinh.var_ea3.sub_374(graphics);
		ManHinhChinh.sub_481(graphics);
		Lop_a33.sub_47().sub_212(graphics);
		// The origin is shifted by the panel offset, so sub_7de draws relative to the panel; the
		// shift is not undone in this method.
		graphics.translate(Lop_a33.sub_47().var_28a, Lop_a33.sub_47().var_2a2);
		ManHinhChinh.var_1403.sub_7de(graphics, this.chiSo, this.loaiHat, this.thoiGianCho1, this.thoiGianCho2);
		super.sub_6c6(graphics);
	}
}
