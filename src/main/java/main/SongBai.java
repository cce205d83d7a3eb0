/*
 * Runs a screen where six racers move along a map while the player watches, follows a racer with
 * the camera, picks a bet amount for a racer and chats. sub_84 prepares a round: it loads the
 * images once, fills the map with the racers and with spectators built by themNhanVat, and chooses
 * the soft keys for the mode given by laChoiDon and coDoi. Each frame, sub_588 advances the
 * timers, checks for the finish and drives the spectators, sub_662 reads keys and touches, and
 * sub_6c6 draws the map, the member list, the info panel and the bet popup. The screen is shared
 * through the static instance, and the images are static, so they load only once.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SongBai extends ManHinhCoSo implements Lop_10d2 {

    /**
     * Single shared screen, created lazily by layInstance and compared against the current screen
     * in sub_84 to decide whether the map must be rebuilt.
     */
    public static SongBai              var_1f4;
    private NutBam                     nutNormal;
    private NutBam                     nutSpecial;
    public NutBam                      nutBack;
    private NutBam                     nutIdle;
    private NutBam                     nutSelect;
    private NutBam                     nutCancel;
    /**
     * Countdown for the opening animation in single play; sub_84 sets it to 48, sub_588 lowers it
     * by one per tick, and sub_6c6 maps it to one of four strips of the sprite.
     */
    public byte                        hieuUng           = 0;
    public byte                        trangThai         = 1;
    /**
     * The six racers of the round; every loop over them assumes exactly six entries.
     */
    public Lop_1480[]                  thanhVien;
    /**
     * Seconds left in the round, lowered once per real second in sub_588 and clamped at 0.
     */
    private short                      thoiGian;
    private boolean                    coDoi;
    public boolean                     laChoiDon;
    /**
     * Set once all six racers have used every step; it stays set until a reward in phanThuong is
     * paid out.
     */
    private boolean                    daHoanThanh;
    private long                       thoiDiemCu;
    public static Image                anhNen;
    public static Image                anhNen2;
    public static Image                anhDo[];
    public static Image                anhTrang[];
    private BongBongChat               bongChat;
    public Lop_3cee                    var_85a;
    public static byte[][]             bangDuLieu;
    private int                        chieuRong;
    private int                        chieuCao;
    private int                        x, y;
    private int                        xPanelTrai, yPanelTrai;
    private int                        rongPanelTrai, caoPanelTrai;
    private int                        xDanhSach, yDanhSach;
    private int                        rongDanhSach, caoDanhSach;

    //choi doi
    private int                        xPopup, yPopup, rongPopup, caoPopup;
    /**
     * Tile sheets for the popup frame, the round icon button, the clock icon and the wide bet
     * button; they are loaded only together with anhNen, so they are null if that load fails.
     */
    private HinhAnhCat                 hinhNen, hinhNut, hinhDongHo, hinhNutDai;
    /**
     * True while the 3x3 bet-amount grid is open; it changes both the arrow keys and which touch
     * targets are tested.
     */
    private boolean                    popupChonTien     = false;
    private byte                       trangThaiNut      = 0;
    /**
     * Vertical step between rows in the member list; it is reduced to 30 on screens 240 pixels
     * high or less.
     */
    private byte                       khoangCach;
    public short                       thoiConLai        = 0;
    public long                        thoiDiemGiay;
    public Vector                      var_ea7           = new Vector();                  //danh sach nv trong giai dau
    private int                        maCu;
    private int                        demGiay;

    /**
     * Index of the member icon under the pointer, or -1 for none.
     */
    private int                        chonThanhVien     = -1;
    /**
     * Row whose bet button is selected, kept in 0..5 by the keys, or -1 after a bet is sent or a
     * touch leaves the button.
     */
    private int                        chonNut           = 0;
    /**
     * Cell of the bet grid, row chonMucTien/3 and column chonMucTien%3, or -1 for none;
     * xacNhanChon checks it first.
     */
    private int                        chonMucTien       = 0;
    /**
     * Tick countdown for a delayed confirm; xacNhanChon runs when it reaches 0, and once it passes
     * below 0 it stays there until a tap sets it again.
     */
    private byte                       dem;
    private boolean                    dangXuLy          = false;
    /**
     * Counts calls to sub_662 and serves as the clock for telling a quick tap from a long press.
     */
    private long                       bienDem;
    private long                       mocThoiGian;
    /**
     * Nine bet amounts shown as a 3x3 grid; index 4 is the centre cell with 5000.
     */
    private int[]                      mucTien           = { 100, 500, 1000, 2000, 5000, 10000, 20000, 30000, 50000 };

    private boolean                    coThongTin        = false;
    private short                      tenIcon;
    private short                      phanTram;
    private String                     tieuDe;
    private byte                       soLuong, loaiA, loaiB;

    /**
     * Returns the shared screen, creating it on the first call.
     */
    public static SongBai sub_31() {
	return var_1f4 == null ? var_1f4 = new SongBai() : var_1f4;
    }

    public SongBai() {
	// Each row holds twelve values.
	bangDuLieu = new byte[3][];
	bangDuLieu[0] = new byte[] { 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1 };
	bangDuLieu[1] = new byte[] { 2, 2, 2, 3, 3, 3, 2, 2, 2, 3, 3, 3 };
	bangDuLieu[2] = new byte[] { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 };

	nutNormal = new NutBam(NgonNguGame.var_1e66, 3, this); //thong ke
	nutIdle = new NutBam(NgonNguGame.var_3bc9, 1, this); //san sang
	nutSpecial = new NutBam(NgonNguGame.var_234, 7, this); //dua cua
	nutSelect = new NutBam(NgonNguGame.var_826, 6, this); //chon
	nutCancel = new NutBam(NgonNguGame.var_26c, 8, this); //bo chon
	nutBack = new NutBam(NgonNguGame.var_7a5, 2, this); //thoat

	// All sizes are in base units multiplied by the scale factor GiaoDienCoSo.var_30, so with a
	// factor of 2 the window is 440 by 480.
	chieuRong = GiaoDienCoSo.var_30 * 220;
	chieuCao = GiaoDienCoSo.var_30 * 240;

	xPanelTrai = GiaoDienCoSo.var_30 * 8;
	yPanelTrai = yDanhSach = GiaoDienCoSo.var_30 * 23;
	rongPanelTrai = GiaoDienCoSo.var_30 * 105;
	caoPanelTrai = caoDanhSach = GiaoDienCoSo.var_30 * 211;

	rongDanhSach = GiaoDienCoSo.var_30 * 95;
	// Places the member list against the right edge with an 8-unit margin; with a factor of 1 that
	// is 220 - 95 - 8 = 117.
	xDanhSach = chieuRong - rongDanhSach - GiaoDienCoSo.var_30 * 8;

	// The popup width comes to 200 units (180 plus two margins of 10), and the popup is centred on
	// the screen.
	rongPopup = GiaoDienCoSo.var_30 * 180 + GiaoDienCoSo.var_30 * 10 + 10 * GiaoDienCoSo.var_30;
	caoPopup = GiaoDienCoSo.var_30 * 110;
	xPopup = (ManHinhChinh.var_b27 - rongPopup) / 2;
	yPopup = (ManHinhChinh.var_b70 - caoPopup) / 2;
    }

    public final void sub_a2() {
	super.sub_a2();
    }

    /**
     * Starts a round. The racers, the time in seconds and the two mode flags come from the caller,
     * and the method resets the finish and popup state, rebuilds the map when this screen is not
     * already showing, and picks the soft keys for the mode.
     */
    public final void sub_84(Lop_1480[] thanhVien, short thoiGian, boolean laChoiDon, boolean coDoi) {
	daHoanThanh = false;
	trangThai = 1;
	maCu = -1;
	ManHinhChinh.var_e6a = null;
	ManHinhChinh.var_f22 = null;
	popupChonTien = false;

	// The images are loaded only on the first round; a failed load is printed and the popup tile
	// sheets stay null.
	if (anhNen == null) {
	    try {
		hinhNen = new HinhAnhCat(Image.createImage(NgonNguGame.sub_3b() + "/race/popup/tile1.png"), GiaoDienCoSo.var_30 * 20, GiaoDienCoSo.var_30 * 20);
		hinhNut = new HinhAnhCat(Image.createImage(NgonNguGame.sub_3b() + "/race/popup/bt1.png"), GiaoDienCoSo.var_30 * 31, GiaoDienCoSo.var_30 * 31);
		hinhNutDai = new HinhAnhCat(Image.createImage(NgonNguGame.sub_3b() + "/race/popup/bt0.png"), GiaoDienCoSo.var_30 * 60, GiaoDienCoSo.var_30 * 24);
		hinhDongHo = new HinhAnhCat(Image.createImage(NgonNguGame.sub_3b() + "/race/popup/time.png"), GiaoDienCoSo.var_30 * 14, GiaoDienCoSo.var_30 * 14);
		anhNen = Image.createImage(NgonNguGame.sub_3b() + "/race/28.png");
		anhNen2 = Image.createImage(NgonNguGame.sub_3b() + "/race/29.png");
		anhDo = new Image[5];
		for (int i = 0; i < anhDo.length; i++) {
		    anhDo[i] = Image.createImage(NgonNguGame.sub_3b() + "/race/bui/d0" + i + ".png");
		}
		anhTrang = new Image[3];
		for (int i = 0; i < anhTrang.length; i++) {
		    anhTrang[i] = Image.createImage(NgonNguGame.sub_3b() + "/race/bui/w" + i + ".png");
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}

	if (!laChoiDon) {
	    if (coDoi) {
		// Removes entities of kind 10 from the map list.
		for (int i = 0; i < BanDo.var_3a4.size(); i++) {
		    ThucTheCoSo th;
		    if ((th = (ThucTheCoSo) BanDo.var_3a4.elementAt(i)).var_160 == 10) {
			BanDo.sub_a43(th);
		    }
		}
	    }

	    // Rebuilds the map only when entering from another screen, so repeated rounds keep the
	    // spectators already placed.
	    if (var_1f4 != ManHinhChinh.var_d66) {
		BanDo.sub_7a3(BanDo.var_3a4);
		sub_31().sub_a2();

		//ve map dang mo
		BanDo.buoiDaTai = -1;
		// Adds ten spectators for side 1 and ten for side 2; see themNhanVat.
		themNhanVat(1);
		themNhanVat(2);
		ManHinhChinh.var_ea3.sub_44a(108);

		//dua nhan vat ve diem so 1
		BanDo.sub_9ee(GameMidlet.var_887);

		SongBai h = sub_31();
		OngKinhCamera.sub_2a().sub_79(BanDo.var_41);
		int x = (ManHinhChinh.var_b27 - h.chieuRong) / 2;
		int y = (ManHinhChinh.var_b70 - h.chieuCao) / 2;
		h.x = x;
		h.y = y;
		// Row spacing for the member list: 35 units scaled, or a fixed compact layout on short
		// screens.
		h.khoangCach = (byte) (35 * GiaoDienCoSo.var_30);
		//man nho dua cua bi nho
		if (ManHinhChinh.var_293.getHeight() <= 240) {
		    h.khoangCach = 30;
		    h.chieuCao = 215;
		    h.caoDanhSach = 185;
		    h.caoPanelTrai = 185;
		}
		OngKinhCamera.var_373 = false;
	    }

	    this.thanhVien = null;
	    // The mode is set while no racers are held, so a tick never checks new racers against the
	    // old mode (coDoi racers have no step table).
	    this.laChoiDon = laChoiDon;
	    this.coDoi = coDoi;
	    this.thanhVien = thanhVien;
	    if (thanhVien != null) {
		// Lines the six racers up at x 20 with rows 12 apart (y 80, 92, ..., 140) and adds them to
		// the map list so the map updates and draws them.
		for (int i = 0; i < 6; i++) {
		    this.thanhVien[i].var_14 = 20;
		    this.thanhVien[i].var_77 = 80 + i * 12;
		    BanDo.var_3a4.addElement(this.thanhVien[i]);
		}
		// The camera starts on racer 2, and chiSoThanhVien is set to 3 so the first press of the
		// follow key moves on to the next racer.
		OngKinhCamera.sub_2a().var_3ae = this.thanhVien[2];
		chiSoThanhVien = 3;
	    }
	    GameMidlet.var_887.var_4cc = 0;
	    GameMidlet.var_887.var_14 = 0;
	}
	GameMidlet.var_887.var_77 = GiaoDienCoSo.var_30 * 96;
	GameMidlet.var_887.var_57c = GiaoDienCoSo.var_30 * 96;

	this.laChoiDon = laChoiDon;
	this.coDoi = coDoi;
	this.thoiGian = thoiGian;
	thoiDiemCu = System.currentTimeMillis();

	//hieu ung
	if (laChoiDon) {
	    hieuUng = 48;
	    var_35a = null;
	    var_397 = nutNormal;
	    var_322 = nutSpecial;
	} else {
	    var_322 = nutSpecial;
	    var_397 = null;
	    var_35a = null;

	    // Without coDoi the round starts part-way through: each racer adds var_2fa[j]*var_2e3[j]
	    // to its x for every step until the summed durations reach (thoiGian-4)*20. With thoiGian
	    // 10 the limit is 120, so steps of 50, 50 and 30 are all applied (the sum reaches 130)
	    // before the loop stops, and var_a5 records three used steps.
	    if (!coDoi) {
		var_397 = nutNormal;
		for (int i = 0; i < 6; i++) {
		    int tong = 0;
		    for (int j = 0; j < thanhVien[i].stepCounts.length; j++) {
			tong += thanhVien[i].stepCounts[j];
			thanhVien[i].var_14 += thanhVien[i].stepDistances[j] * thanhVien[i].stepCounts[j];
			thanhVien[i].stepIndex++;
			if (tong >= (thoiGian - 4) * 20) {
			    break;
			}
		    }
		}
	    } else {
		// With coDoi, asks the account service about racer 0 and offers the ready key, which opens
		// the bet popup.
		DichVuTaiKhoan.sub_1c().sub_752(this.thanhVien[0].var_5a);
		var_35a = nutIdle;
	    }
	}

	bongChat = new BongBongChat();
    }

    public byte chiSoThanhVien;
    /**
     * Builds ten spectators for side i. Templates are taken from DuLieuGame.var_3a2 when var_3fd
     * is -1, var_40d is below 2000, var_604 is positive and var_130 is i or 0. They are sorted
     * into five groups by var_5d5 (10 to 50), and each spectator gets one random template from
     * every group. Each group must end up with at least one entry, because elementAt on an empty
     * Vector throws.
     */
    private void themNhanVat(int i) {
	Vector veLinh = new Vector();
	Vector kem = new Vector();
	Vector rong = new Vector();
	Vector thienTon = new Vector();
	Vector copy = new Vector();
	for (int j = 0; j < DuLieuGame.var_3a2.length; j++) {
	    Lop_3e11 th;
	    if ((th = DuLieuGame.var_3a2[j]) != null && th.var_3fd == -1 && th.var_40d < 2000 && th.var_604 > 0 && (((Lop_1b33) th).var_130 == i || ((Lop_1b33) th).var_130 == 0)) {
		Lop_1b33 nv = (Lop_1b33) th;
		if (nv.var_5d5 == 10) {
		    veLinh.addElement(nv);
		} else if (th.var_5d5 == 20) {
		    kem.addElement(nv);
		} else if (th.var_5d5 == 30) {
		    rong.addElement(nv);
		} else if (th.var_5d5 == 40) {
		    thienTon.addElement(nv);
		} else if (th.var_5d5 == 50) {
		    copy.addElement(nv);
		}
	    }
	}
	for (int j = 0; j < 10; j++) {
	    NhanVat nv = new NhanVat();
	    nv.var_1d8 = (byte) i;

	    Lop_445f kt = new Lop_445f();
	    kt.var_35b = ((Lop_3e11) veLinh.elementAt(LuuTruRMS.sub_1b2(veLinh.size()))).var_40d;
	    nv.sub_252(kt);

	    kt = new Lop_445f();
	    kt.var_35b = ((Lop_3e11) kem.elementAt(LuuTruRMS.sub_1b2(kem.size()))).var_40d;
	    nv.sub_252(kt);

	    kt = new Lop_445f();
	    kt.var_35b = ((Lop_3e11) rong.elementAt(LuuTruRMS.sub_1b2(rong.size()))).var_40d;
	    nv.sub_252(kt);

	    kt = new Lop_445f();
	    kt.var_35b = ((Lop_3e11) thienTon.elementAt(LuuTruRMS.sub_1b2(thienTon.size()))).var_40d;
	    nv.sub_252(kt);

	    kt = new Lop_445f();
	    kt.var_35b = ((Lop_3e11) copy.elementAt(LuuTruRMS.sub_1b2(copy.size()))).var_40d;
	    nv.sub_252(kt);
	    // Called only after all five items have been added, and before the spectator joins the
	    // list.
	    nv.sub_5c4();
	    var_ea7.addElement(nv);
	}
    }

    /**
     * Handles soft-key and menu commands by their id: 0 sends packet 8 and leaves, 1 opens the bet
     * popup, 2 asks before exiting, 3 follows the next racer, 5 restores the keys, 6 sends a bet,
     * 7 opens a small menu, and 8 closes the popup.
     */
    public final void sub_313(int i) {
	switch (i) {
	case 0:
	    DichVuTaiKhoan sv = DichVuTaiKhoan.sub_1c();
	    sv.taoGoiTin((byte) 8);
	    sv.guiGoiTin();
	    ManHinhChinh.sub_6f4();
	    break;
	case 1:
	    //san sang
	    if (chonNut >= 0) {
		popupChonTien = true;
		var_35a = nutSelect;
		var_322 = null;
		var_397 = nutCancel;
	    }
	    break;
	case 2:
	    //thoat
	    HanhDongHuyBo rd2 = new HanhDongHuyBo();
	    if (laChoiDon) {
		ManHinhChinh.sub_5a2(NgonNguGame.var_43cd, rd2);
	    } else {
		ManHinhChinh.sub_5a2(NgonNguGame.var_3c3e, rd2);
	    }
	    break;
	case 3:
	    //theo vat the
	    OngKinhCamera.sub_2a().var_3ae = thanhVien[chiSoThanhVien++];
	    if (chiSoThanhVien >= 6) {
		chiSoThanhVien = 0;
	    }
	    break;
	case 5:
	    //sang man
	    if (laChoiDon || !coDoi) {
		var_322 = nutNormal;
	    }
	    var_397 = null;
	    break;
	case 6:
	    //gui choi
	    if (chonMucTien < 0) {
		break;
	    }
	    DichVuTaiKhoan.sub_1c().sub_739(thanhVien[chonNut].var_5a, mucTien[chonMucTien]);
	case 8:
	    //huy OK
	    var_35a = nutIdle;
	    var_322 = nutSpecial;
	    var_397 = null;
	    popupChonTien = false;
	    break;
	case 7:
	    Vector nhom = new Vector();
	    nhom.addElement(new NutBam(NgonNguGame.var_3bfa, 0, this)); //xem thong tin
	    nhom.addElement(new NutBam(NgonNguGame.var_7a5, 2, this)); //quay lai

	    HopThoaiThongBao thongBao = HopThoaiThongBao.sub_43();
	    thongBao.sub_106(nhom, 0);
	}
    }

    /**
     * Per-frame update: the delayed confirm, the two second counters, the finish check and payout,
     * and, except while betting with coDoi, the spectator AI.
     */
    public final void sub_588() {
	if (dem >= 0) {
	    if (--dem == 0) {
		xacNhanChon();
	    }
	}

	// thoiConLai counts down in whole seconds from its own stamp thoiDiemGiay; it is shown once
	// the round has finished.
	if ((laChoiDon || !coDoi) && (System.currentTimeMillis() - thoiDiemGiay >= 1000)) {
	    thoiDiemGiay = System.currentTimeMillis();
	    thoiConLai--;
	    if (thoiConLai < 0) {
		thoiConLai = 0;
	    }
	}

	//control nhan vat
	GameMidlet.var_887.sub_58(OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b80, OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_b70 - 40 * GiaoDienCoSo.var_30);

	// Once per second thoiGian goes down. In coDoi mode the info for the selected row is requested
	// again, but only when a different racer is selected; maCu holds the last id sent, and sub_84
	// resets it to -1.
	if (System.currentTimeMillis() - thoiDiemCu >= 1000) {
	    thoiDiemCu = System.currentTimeMillis();
	    if (--thoiGian < 0) {
		thoiGian = 0;
	    } else {
		demGiay++;
		if (coDoi && !laChoiDon && demGiay > 0) {
		    demGiay = 0;
		    if (chonNut >= 0 && thanhVien != null && chonNut < 6 && thanhVien[chonNut] != null && thanhVien[chonNut].var_5a != maCu) {
			maCu = thanhVien[chonNut].var_5a;
			DichVuTaiKhoan.sub_1c().sub_752(maCu);
		    }
		}
	    }
	}

	// A racer counts as finished when var_a5 has reached the length of its step table. This count
	// is taken only outside coDoi, so in coDoi mode the finish comes from elsewhere.
	if (thanhVien != null) {
	    int hoanThanh = 0;
	    for (int i = 0; i < 6; i++) {
		if (laChoiDon || !coDoi) {
		    if (thanhVien[i].stepIndex >= thanhVien[i].stepDistances.length) {
			hoanThanh++;
		    }
		}
	    }
	    // The finish is handled once: the racers leave the map, and daHoanThanh then waits for
	    // phanThuong to be set.
	    if (!daHoanThanh && hoanThanh == 6) {
		daHoanThanh = true;
		for (int i = 0; i < 6; i++) {
		    BanDo.sub_a43(thanhVien[i]);
		}
	    }
	    // Pays out a waiting reward by adding var_547 to the player's var_105[0], shows the amount
	    // near the bottom centre and clears phanThuong so it is paid only once.
	    if (daHoanThanh && var_85a != null) {
		daHoanThanh = false;
		ManHinhChinh.var_f22 = var_85a;
		GameMidlet.var_887.var_105[0] += var_85a.var_547;
		ManHinhChinh.sub_381(var_85a.var_547, ManHinhChinh.var_b80, ManHinhChinh.var_b70 - 30 * GiaoDienCoSo.var_30, -1);
		var_85a = null;
	    }
	}

	ManHinhChinh.var_ea3.sub_bb();

	//hieu ung
	if (laChoiDon) {
	    if (hieuUng > 0) {
		hieuUng--;
	    }
	}
	if (bongChat != null && bongChat.sub_65()) {
	    bongChat.var_12b = null;
	}
	// While betting with coDoi the spectators stay still.
	if (!laChoiDon && coDoi) {
	    return;
	}


	//ai choi dua thi updata
	for (int i = 0; i < BanDo.var_3a4.size(); i++) {
	    ThucTheCoSo th = (ThucTheCoSo) BanDo.var_3a4.elementAt(i);
	    if (th.var_160 == 9 && th instanceof NhanVat) {
		NhanVat nv = (NhanVat) th;
		// Each spectator acts again after its own random delay of 6 to 15 seconds. The action is
		// drawn from 0 to 5: 1 gives mode 0, 3 gives mode 0 and sub_572, 2 gives mode 7, and 0, 4
		// and 5 give mode 2, so mode 2 is the most frequent at three chances in six.
		if (System.currentTimeMillis() / 1000 - nv.var_3e1 > nv.var_cb6) {
		    nv.var_3e1 = (int) (System.currentTimeMillis() / 1000);
		    nv.var_cb6 = (short) (LuuTruRMS.sub_1b2(10) + 6); //tu 6-15s
		    int hanhDong = LuuTruRMS.sub_1b2(6);
		    //di chuyen
		    if (hanhDong == 1) {
			nv.sub_66b((byte) 0);
		    }
		    //tan cong
		    else if (hanhDong == 3) {
			nv.sub_66b((byte) 0);
			nv.sub_572();
		    }
		    //tu choi
		    else if (hanhDong == 2) {
			nv.sub_66b((byte) 7);
		    } else {
			nv.sub_66b((byte) 2);
		    }
		}
	    }
	}
    }

    public final void sub_1ed(int i) {
	Lop_4dc8.sub_d2().sub_11d(i, this);
	super.sub_1ed(i);
    }

    /**
     * Input handling. Arrow keys move the selection, touches pick targets in the member list or
     * the bet grid, and a release confirms. bienDem is raised here so that press time can be
     * measured in calls.
     */
    public final void sub_662() {
	bienDem++;
	if (ManHinhChinh.var_106a == null || !Lop_3aa1.dangHienThi) {
	    super.sub_662();
	}

	//dieu khien nut bam
	if (ManHinhChinh.sub_240(2)) {
	    // In the popup, up and down move by a whole row of the 3x3 grid and stop at the top or
	    // bottom row; for example, from cell 4 up goes to cell 1, while from cell 1 nothing
	    // changes.
	    if (popupChonTien) {
		if (chonMucTien / 3 > 0) {
		    chonMucTien -= 3;
		}
	    } else {
		// Outside the popup, up and down move between the six list rows, clamped to 0..5.
		chonNut--;
		if (chonNut < 0) {
		    chonNut = 0;
		}
	    }
	} else if (ManHinhChinh.sub_240(8)) {
	    if (popupChonTien) {
		if (chonMucTien / 3 < 2) {
		    chonMucTien += 3;
		}
	    } else {
		chonNut++;
		if (chonNut > 5) {
		    chonNut = 5;
		}
	    }
	} else if (ManHinhChinh.sub_240(4)) {
	    // Left and right move only inside the current grid row, so cell 3 cannot step left to cell
	    // 2.
	    if (popupChonTien) {
		if (chonMucTien % 3 > 0) {
		    chonMucTien--;
		}
	    }
	} else if (ManHinhChinh.sub_240(6)) {
	    if (popupChonTien) {
		if (chonMucTien % 3 < 2) {
		    chonMucTien++;
		}
	    }
	}

	if (ManHinhChinh.var_968 && thanhVien != null) {
	    if (!laChoiDon && coDoi) {
		if (!popupChonTien) {
		    for (int i = 0; i < 6; i++) {
			// Hit box of the member icon in row i, 31 units square. Rows here are khoangCach
			// apart, and the hit boxes are built the same way as in the release check below.
			if (ManHinhChinh.sub_798(x + xDanhSach + 32 * GiaoDienCoSo.var_30 / 2 - 15 * GiaoDienCoSo.var_30, y + yDanhSach + 3 * GiaoDienCoSo.var_30 + i * khoangCach + 31 * GiaoDienCoSo.var_30 / 2 - 15 * GiaoDienCoSo.var_30, 31 * GiaoDienCoSo.var_30, 31 * GiaoDienCoSo.var_30)) {
			    chonThanhVien = i;
			    dangXuLy = true;
			    ManHinhChinh.var_968 = false;
			    mocThoiGian = bienDem;
			    break;
			} else if (ManHinhChinh.sub_798(x + xDanhSach + rongDanhSach - 1 * GiaoDienCoSo.var_30 - hinhNutDai.var_b, y + yDanhSach + 3 * GiaoDienCoSo.var_30 + i * khoangCach + 31 * GiaoDienCoSo.var_30 / 2 - 15 * GiaoDienCoSo.var_30, 60 * GiaoDienCoSo.var_30, 31 * GiaoDienCoSo.var_30)) {
			    chonNut = i;
			    dangXuLy = true;
			    ManHinhChinh.var_968 = false;
			    mocThoiGian = bienDem;
			    break;
			}
		    }
		} else {
		    // The 30-unit square in the popup's top-right corner closes the popup when released.
		    if (ManHinhChinh.sub_798(xPopup + rongPopup - 30 * GiaoDienCoSo.var_30, yPopup, 30 * GiaoDienCoSo.var_30, 30 * GiaoDienCoSo.var_30)) {
			//tat popup
			ManHinhChinh.var_968 = false;
			trangThaiNut = 5;
			dangXuLy = true;
			mocThoiGian = bienDem;
		    } else {
			for (int i = 0; i < 9; i++) {
			    // Cell i of the grid sits at column i%3 and row i/3, with rows 29 units apart and
			    // the block aligned to the popup's bottom; for cell 5 that is column 2, row 1.
			    if (ManHinhChinh.sub_798(xPopup + 5 * GiaoDienCoSo.var_30 + i % 3 * (5 * GiaoDienCoSo.var_30 + hinhNutDai.var_b), yPopup + (caoPopup - 29 * GiaoDienCoSo.var_30 * 3) + i / 3 * 29 * GiaoDienCoSo.var_30 - 1 * GiaoDienCoSo.var_30, 60 * GiaoDienCoSo.var_30, 26 * GiaoDienCoSo.var_30)) {
				chonMucTien = i;
				ManHinhChinh.var_968 = false;
				dangXuLy = true;
				mocThoiGian = bienDem;
				break;
			    }
			}
		    }
		}
	    }
	}
	// While a touch is held, moving off the pressed target clears that target, so the release does
	// nothing. The checks follow the same priority as xacNhanChon.
	if (dangXuLy) {
	    if (ManHinhChinh.var_8c2) {
		if (chonMucTien != -1) {
		    if (!ManHinhChinh.sub_798(xPopup + 5 * GiaoDienCoSo.var_30 + chonMucTien % 3 * (5 * GiaoDienCoSo.var_30 + hinhNutDai.var_b), yPopup + (caoPopup - 29 * GiaoDienCoSo.var_30 * 3) + chonMucTien / 3 * 29 * GiaoDienCoSo.var_30 - 1 * GiaoDienCoSo.var_30, 60 * GiaoDienCoSo.var_30, 26 * GiaoDienCoSo.var_30)) {
			chonMucTien = -1;
		    }
		} else if (trangThaiNut != 0) {
		    if (!ManHinhChinh.sub_798(xPopup + rongPopup - 30 * GiaoDienCoSo.var_30, yPopup, 30 * GiaoDienCoSo.var_30, 30 * GiaoDienCoSo.var_30)) {
			trangThaiNut = 0;
		    }
		} else if (chonThanhVien != -1) {
		    if (!ManHinhChinh.sub_798(x + xDanhSach + 32 * GiaoDienCoSo.var_30 / 2 - 15 * GiaoDienCoSo.var_30, y + yDanhSach + 3 * GiaoDienCoSo.var_30 + chonThanhVien * khoangCach + 31 * GiaoDienCoSo.var_30 / 2 - 15 * GiaoDienCoSo.var_30, 31 * GiaoDienCoSo.var_30, 31 * GiaoDienCoSo.var_30)) {
			chonThanhVien = -1;
		    }
		} else {
		    if (chonNut != -1 && !popupChonTien) {
			if (!ManHinhChinh.sub_798(x + xDanhSach + rongDanhSach - 1 * GiaoDienCoSo.var_30 - hinhNutDai.var_b, y + yDanhSach + 3 * GiaoDienCoSo.var_30 + chonNut * khoangCach + 31 * GiaoDienCoSo.var_30 / 2 - 15 * GiaoDienCoSo.var_30, 60 * GiaoDienCoSo.var_30, 31 * GiaoDienCoSo.var_30)) {
			    chonNut = -1;
			}
		    }
		}
	    }
	    if (ManHinhChinh.var_8f9) {
		//thuc hien hanh dong
		if (bienDem - mocThoiGian <= 4) {
		    dem = 5;
		} else {
		    xacNhanChon();
		}
		dangXuLy = false;
		ManHinhChinh.var_8f9 = false;
	    }
	}
	if (laChoiDon || !coDoi) {
	    ManHinhChinh.var_ea3.sub_79();
	}
    }

    /**
     * Acts on the current selection, in order of priority: a bet cell sends the bet and closes the
     * popup, the close box only closes it, a member icon asks for that member's info, and a bet
     * row opens the popup.
     */
    private void xacNhanChon() {
	if (chonMucTien != -1) {
	    DichVuTaiKhoan sv = DichVuTaiKhoan.sub_1c();
	    sv.sub_739(thanhVien[chonNut].var_5a, mucTien[chonMucTien]);
	    
	    chonMucTien = -1;
	    chonNut = -1;
	    popupChonTien = false;
	    sub_313(8);
	} else if (trangThaiNut > 0) {
	    trangThaiNut = 0;
	    sub_313(8);
	    chonNut = -1; //them xa chon
	} else if (chonThanhVien != -1) {
	    DichVuTaiKhoan.sub_1c().sub_752(thanhVien[chonThanhVien].var_5a);
	    chonThanhVien = -1;
	} else if (chonNut != -1) {
	    popupChonTien = true;
	    var_35a = nutSelect;
	    var_322 = null;
	    var_397 = nutCancel;
	}
    }

    /**
     * Draws a frame from an eight-tile sheet: tiles 0, 2, 5 and 7 are the corners, 1 and 6 the top
     * and bottom edges, and 3 and 4 the sides. Edges are tiled from the corner, and one more tile
     * is placed flush against the far corner to cover any remainder. For example, with a width of
     * 100 and tiles 20 wide, (100-40)/20 gives three tiles at 20, 40 and 60, and then the extra
     * tile again at 60.
     */
    private static void veKhung(Graphics g, int x, int y, int rong, int cao, HinhAnhCat hinhNen, int mauNen) {
	hinhNen.sub_bc(0, x, y, 0, g);
	hinhNen.sub_bc(2, x + rong - hinhNen.var_b, y, 0, g);
	hinhNen.sub_bc(5, x, y + cao - hinhNen.var_15d, 0, g);
	hinhNen.sub_bc(7, x + rong - hinhNen.var_b, y + cao - hinhNen.var_15d, 0, g);
	for (int i = 0; i < (rong - (hinhNen.var_b << 1)) / hinhNen.var_b; i++) {
	    hinhNen.sub_bc(1, x + (i + 1) * hinhNen.var_b, y, 0, g);
	    hinhNen.sub_bc(6, x + (i + 1) * hinhNen.var_b, y + cao - hinhNen.var_15d, 0, g);
	}
	hinhNen.sub_bc(1, x + rong - (hinhNen.var_b << 1), y, 0, g);
	hinhNen.sub_bc(6, x + rong - (hinhNen.var_b << 1), y + cao - hinhNen.var_15d, 0, g);
	for (int i = 0; i < (cao - (hinhNen.var_15d << 1)) / hinhNen.var_15d; i++) {
	    hinhNen.sub_bc(3, x, y + (i + 1) * hinhNen.var_15d, 0, g);
	    hinhNen.sub_bc(4, x + rong - hinhNen.var_b, y + (i + 1) * hinhNen.var_15d, 0, g);
	}
	hinhNen.sub_bc(3, x, y + cao - (hinhNen.var_15d << 1), 0, g);
	hinhNen.sub_bc(4, x + rong - hinhNen.var_b, y + cao - (hinhNen.var_15d << 1), 0, g);

	// A colour of -1 leaves the inside unfilled.
	if (mauNen != -1) {
	    g.setColor(mauNen);
	    g.fillRect(x + hinhNen.var_b, y + hinhNen.var_15d, rong - (hinhNen.var_b << 1), cao - (hinhNen.var_15d << 1));
	}
    }

    /**
     * Draws the map first. With coDoi it then draws the betting window, the info panel and, when
     * open, the popup; otherwise it draws the single-play animation. The chat bubble, the base
     * screen and the remaining time go on top.
     */
    public final void sub_6c6(Graphics g) {
	//ve map
	sub_721(g);
	ManHinhChinh.sub_481(g);

	//UI
	if (coDoi) {
	    //khung giao dien
	    ManHinhChinh.var_1403.sub_72(g, x, y, chieuRong, chieuCao, Lop_a33.var_155[2], Lop_a33.var_155[3], 1);
	    // From here on, panel coordinates are relative to the window's top-left corner.
	    g.translate(x, y);
	    ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_3bc9, chieuRong / 2, 6 * GiaoDienCoSo.var_30, 2); //san sang

	    veKhung(g, xPanelTrai, yPanelTrai, rongPanelTrai, caoPanelTrai, hinhNen, -1);
	    veKhung(g, xDanhSach, yDanhSach, rongDanhSach, caoDanhSach, HopThoaiDanhSach.hinhCat, -12335933);

	    //danh sach thanh vien
	    for (int i = 0; i < 6; i++) {
		//icon
		hinhNut.sub_93(chonThanhVien == i ? 1 : 0, xDanhSach + 32 * GiaoDienCoSo.var_30 / 2, yDanhSach + 3 * GiaoDienCoSo.var_30 + khoangCach * i + 31 * GiaoDienCoSo.var_30 / 2, 0, 3, g);
		// Each row shows the racer's icon var_286, the count var_6b, and either the amount already
		// bet (var_311) or the ready label.
		DuLieuGame.sub_89c(g, thanhVien[i].var_286, xDanhSach + 32 * GiaoDienCoSo.var_30 / 2, yDanhSach + 3 * GiaoDienCoSo.var_30 + khoangCach * i + 31 * GiaoDienCoSo.var_30 / 2, 3);
		ManHinhChinh.var_12f3.sub_c(g, "x" + thanhVien[i].var_6b, xDanhSach + 32 * GiaoDienCoSo.var_30 / 2 + hinhNut.var_b / 2 - 5 * GiaoDienCoSo.var_30, yDanhSach + 3 * GiaoDienCoSo.var_30 + khoangCach * i + 31 * GiaoDienCoSo.var_30 / 2 + hinhNut.var_15d / 2 - GiaoDienCoSo.var_47b, 2);

		//dat cuoc
		hinhNutDai.sub_bc(chonNut == i ? 1 : 0, xDanhSach + rongDanhSach - 1 * GiaoDienCoSo.var_30 - hinhNutDai.var_b, yDanhSach + 7 * GiaoDienCoSo.var_30 + khoangCach * i, 0, g);
		//so tien dat cuoc
		if (thanhVien[i].var_311 > 0) {
		    ManHinhChinh.var_1283.sub_c(g, "" + thanhVien[i].var_311, xDanhSach + rongDanhSach - 1 * GiaoDienCoSo.var_30 - hinhNutDai.var_b / 2, yDanhSach + 7 * GiaoDienCoSo.var_30 + khoangCach * i + hinhNutDai.var_15d / 2 - GiaoDienCoSo.var_503 / 2 - GiaoDienCoSo.var_30 - 1, 2);
		} else {
		    ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_3bc9, xDanhSach + rongDanhSach - 1 * GiaoDienCoSo.var_30 - hinhNutDai.var_b / 2, yDanhSach + 7 * GiaoDienCoSo.var_30 + khoangCach * i + hinhNutDai.var_15d / 2 - GiaoDienCoSo.var_503 / 2 - GiaoDienCoSo.var_30 - 1, 2);
		}
	    }

	    //info
	    if (coThongTin && thanhVien != null) {
		//ten vat_the
		ManHinhChinh.var_1283.sub_c(g, tieuDe, xPanelTrai + rongPanelTrai / 2, yPanelTrai + 6 * GiaoDienCoSo.var_30, 2);
		DuLieuGame.sub_89c(g, tenIcon, xPanelTrai + rongPanelTrai / 2, yPanelTrai + 40 * GiaoDienCoSo.var_30, 3);
		//Chi so thang
		int yDong = yPanelTrai + 70 * GiaoDienCoSo.var_30;
		ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_1771, xPanelTrai + 5 * GiaoDienCoSo.var_30, yDong, 0);
		ManHinhChinh.var_1332.sub_c(g, phanTram + "%", xPanelTrai + rongPanelTrai - 8 * GiaoDienCoSo.var_30, yDong + GiaoDienCoSo.var_503 / 2 - GiaoDienCoSo.var_47b / 2, 1);
		yDong += GiaoDienCoSo.var_503;
		//so vat the
		ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_3c76, xPanelTrai + 5 * GiaoDienCoSo.var_30, yDong, 0);
		ManHinhChinh.var_1332.sub_c(g, "X" + soLuong, xPanelTrai + rongPanelTrai - 8 * GiaoDienCoSo.var_30, yDong + GiaoDienCoSo.var_503 / 2 - GiaoDienCoSo.var_47b / 2, 1);
		yDong += GiaoDienCoSo.var_503;
		//phe
		ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_3ca4, xPanelTrai + 5 * GiaoDienCoSo.var_30, yDong, 0);
		ManHinhChinh.var_1332.sub_c(g, NgonNguGame.var_40ef[loaiA], xPanelTrai + rongPanelTrai - 8 * GiaoDienCoSo.var_30, yDong + GiaoDienCoSo.var_503 / 2 - GiaoDienCoSo.var_47b / 2, 1);
		yDong += GiaoDienCoSo.var_503;
		//loai vat_the
		ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_43ed, xPanelTrai + 5 * GiaoDienCoSo.var_30, yDong, 0);
		ManHinhChinh.var_1332.sub_c(g, NgonNguGame.var_40ef[loaiB], xPanelTrai + rongPanelTrai - 8 * GiaoDienCoSo.var_30, yDong + GiaoDienCoSo.var_503 / 2 - GiaoDienCoSo.var_47b / 2, 1);

		//dong ho
		hinhDongHo.sub_93(0, xPanelTrai + hinhDongHo.var_b / 2 + 8 * GiaoDienCoSo.var_30, yPanelTrai + caoPanelTrai - GiaoDienCoSo.var_4a4 - hinhDongHo.var_15d - 8 * GiaoDienCoSo.var_30, 0, 3, g);
		ManHinhChinh.var_1283.sub_c(g, String.valueOf(thoiGian), xPanelTrai + 8 * GiaoDienCoSo.var_30 + hinhDongHo.var_b + 2 * GiaoDienCoSo.var_30, yPanelTrai + caoPanelTrai - GiaoDienCoSo.var_4a4 - hinhDongHo.var_15d - 8 * GiaoDienCoSo.var_30 - ManHinhChinh.var_1283.sub_151() / 2, 0);
		hinhDongHo.sub_93(1, xPanelTrai + hinhDongHo.var_b / 2 + 8 * GiaoDienCoSo.var_30, yPanelTrai + caoPanelTrai - GiaoDienCoSo.var_4a4 - GiaoDienCoSo.var_30, 0, 3, g);
		ManHinhChinh.var_1283.sub_c(g, String.valueOf(GameMidlet.var_887.var_105[0]), xPanelTrai + 8 * GiaoDienCoSo.var_30 + hinhDongHo.var_b + 2 * GiaoDienCoSo.var_30, yPanelTrai + caoPanelTrai - GiaoDienCoSo.var_4a4 - GiaoDienCoSo.var_30 - GiaoDienCoSo.var_503 / 2, 0);
	    }
	    if (popupChonTien) {
		veChonMucTien(g);
	    }
	} else {
	    // The sprite is split into four strips of height var_54d/4, and the strip is chosen as 3 -
	    // hieuUng/12: hieuUng 47 shows strip 0, 30 strip 1, and 11 strip 3. The animation is
	    // skipped when var_6a5 is -1.
	    if (laChoiDon && hieuUng > 0) {
		Lop_4f0f hoaTauB = DuLieuGame.sub_8ca((short) 1065);
		if (hoaTauB.var_6a5 != -1) {
		    int khoang = hoaTauB.var_54d / 4;
		    g.drawRegion(hoaTauB.var_50a, 0, (3 - hieuUng / 12) * khoang, hoaTauB.var_527, khoang, 0, ManHinhChinh.var_b27 / 2, ManHinhChinh.var_b70 / 2, 3);
		}
	    }
	}
	ManHinhChinh.sub_481(g);

	if (bongChat != null && bongChat.var_12b != null) {
	    bongChat.sub_ec(g);
	}

	if (ManHinhChinh.var_106a == null || !Lop_3aa1.dangHienThi) {
	    super.sub_6c6(g);
	}
	if (laChoiDon || !coDoi) {
	    // The remaining-time number is shown only after the finish and while ManHinhChinh.var_e6a
	    // is null.
	    if (ManHinhChinh.var_e6a == null && daHoanThanh) {
		ManHinhChinh.var_12d0.sub_c(g, String.valueOf(thoiConLai), ManHinhChinh.var_b80, 5, 2);
	    }
	}
    }

    /**
     * Draws the bet popup: a frame, a title, and nine wide buttons at the same positions as the
     * touch hit boxes in sub_662, with the selected cell using frame 1.
     */
    private void veChonMucTien(Graphics g) {
	ManHinhChinh.sub_481(g);
	ManHinhChinh.var_1403.sub_72(g, xPopup, yPopup, rongPopup, caoPopup, Lop_a33.var_155[2], Lop_a33.var_155[3], 1);
	g.translate(xPopup, yPopup);
	ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_3c69, rongPopup / 2, 10 * GiaoDienCoSo.var_30, 2); //chon muc tien
	//ve danh sach
	for (int i = 0; i < 9; i++) {
	    hinhNutDai.sub_bc(chonMucTien == i ? 1 : 0, 5 * GiaoDienCoSo.var_30 + i % 3 * (5 * GiaoDienCoSo.var_30 + hinhNutDai.var_b), caoPopup - 29 * GiaoDienCoSo.var_30 * 3 + i / 3 * 29 * GiaoDienCoSo.var_30, 0, g);
	    ManHinhChinh.var_13a4.sub_c(g, String.valueOf(mucTien[i]), 5 * GiaoDienCoSo.var_30 + i % 3 * (5 * GiaoDienCoSo.var_30 + hinhNutDai.var_b) + hinhNutDai.var_b / 2, caoPopup - 29 * GiaoDienCoSo.var_30 * 3 + i / 3 * 29 * GiaoDienCoSo.var_30 + hinhNutDai.var_15d / 2 - GiaoDienCoSo.var_565 / 2, 2);
	}
    }

    /**
     * Draws the map layers and, near either horizontal end, a column of six markers alternating
     * between frames 2 and 3, placed 3 tiles in from that end.
     */
    public final void sub_721(Graphics g) {
	ManHinhChinh.sub_481(g);
	ManHinhChinh.var_ea3.sub_2e0(g);

	for (int i = 0; i < 6; i++) {
	    //bien trai
	    if (OngKinhCamera.sub_2a().var_76 <= 4 * BanDo.kichThuocO * GiaoDienCoSo.var_30) {
		BanDo.tileSet.sub_ff(0, i % 2 == 0 ? 2 : 3, 3 * BanDo.kichThuocO * GiaoDienCoSo.var_30, (i + 6) * BanDo.kichThuocO * GiaoDienCoSo.var_30, 0, g);
	    }
	    //bien phai
	    if (OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27 >= (BanDo.soCot - 3) * BanDo.kichThuocO * GiaoDienCoSo.var_30) {
		BanDo.tileSet.sub_ff(0, i % 2 == 0 ? 2 : 3, (BanDo.soCot - 3) * BanDo.kichThuocO * GiaoDienCoSo.var_30, (i + 6) * BanDo.kichThuocO * GiaoDienCoSo.var_30, 0, g);
	    }
	}

	ManHinhChinh.var_ea3.sub_374(g);
	ManHinhChinh.sub_481(g);
    }

    /**
     * Sends a chat line: shows it in a bubble above the bottom bar and sends it as packet 9. An
     * empty string is ignored.
     */
    public final void sub_49(String text) {
	if (!text.equals("")) {
	    bongChat = new BongBongChat(50, text, (byte) 0);
	    bongChat.var_37 = ManHinhChinh.var_b80;
	    bongChat.var_7d = ManHinhChinh.var_b70 - bongChat.var_b5 - ManHinhCoSo.var_49c - Lop_4dc8.sub_d2().oVanBan.var_4e4;
	    DichVuTaiKhoan sv = DichVuTaiKhoan.sub_1c();
	    sv.taoGoiTin((byte) 9);
	    sv.sub_11b(text);
	    sv.guiGoiTin();
	}
    }

    /**
     * Stores the data for the left info panel and turns the panel on; the values are shown until
     * the next call.
     */
    public final void datThongTin(short tenIcon, String text, short phanTram, byte soLuong, byte loaiA, byte loaiB) {
	coThongTin = true;
	this.tenIcon = tenIcon;
	tieuDe = text;
	this.phanTram = phanTram;
	this.soLuong = soLuong;
	this.loaiA = loaiA;
	this.loaiB = loaiB;
    }

    /**
     * Gives a chat bubble to one randomly chosen spectator (kind 9) whose scaled x lies in a
     * window one screen wide that starts at the camera's var_e1. Outside coDoi betting, that
     * window is shifted right by a third of the screen. If no spectator is inside, nothing
     * happens.
     */
    public final void hienBongChat(String nd) {
	Vector ds = new Vector();
	int xEffect = OngKinhCamera.sub_2a().var_e1;
	if (laChoiDon || !coDoi) {
	    xEffect += ManHinhChinh.var_b27 / 3;
	}
	for (int i = 0; i < BanDo.var_3a4.size(); i++) {
	    SinhVat sv;
	    if ((sv = (SinhVat) BanDo.var_3a4.elementAt(i)).var_160 == 9 && sv.var_14 * GiaoDienCoSo.var_30 > xEffect && sv.var_14 * GiaoDienCoSo.var_30 < xEffect + ManHinhChinh.var_b27) {
		ds.addElement(sv);
	    }
	}
	if (ds.size() > 0) {
	    ((NhanVat) ds.elementAt(LuuTruRMS.sub_1b2(ds.size()))).var_920 = new BongBongChat(50, nd, (byte) 0);
	}
    }
}
