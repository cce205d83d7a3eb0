/*
 * Holds the current map as static state shared across the game: a row-major grid of drawn tiles
 * (mangO), a parallel grid of behaviour codes (loaiO), and the lists of characters, ground
 * objects, top objects and effects placed on it. taiBan picks the background, tileset and row
 * count for a map number, then napDuLieuBan reads one byte per cell, turns special tile codes into
 * behaviour codes, labels, effects and objects, and places the player beside the entry cell. Each
 * tick, capNhat advances entities, clouds, targeting and effect sources; veBanDo and veNoiDungBan
 * draw background and tiles, and veVatThe draws entities merged by y. Touches go through layLoaiO
 * to a behaviour code, and xuLyChamVao dispatches on that code.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BanDo
{
	/**
	 * Index of the loaded map, equal to the map number passed to taiBan minus one, and -1 before
	 * the first load. napDuLieuBan still sees the previous value, because taiBan updates it only
	 * after parsing.
	 */
	public static int var_41 = -1;
    public static Image anhNenTile;
    /**
     * Sprite sheet cut into cells of kichThuocO times var_30; veNoiDungBan treats var_339 as the
     * number of cells per sheet row.
     */
    public static HinhAnhCat tileSet;
    /**
     * One tile index per cell, row-major, length soHang*soCot; cell (column, row) sits at
     * row*soCot+column, and -1 draws nothing.
     */
    public static short[] mangO;
    public static short soCot; // số cột tối đa có thể bao nhiêu ô trên 1 hàng
    /**
     * Set per map in taiBan before napDuLieuBan divides the stream length by it.
     */
    public static short soHang;
    /**
     * Behaviour code per cell, indexed like mangO. Codes -125..-1 are event codes, 80 and 51
     * always pass choPhepDi, and the other codes are dispatched by xuLyChamVao.
     */
    public static short[] loaiO; // loại ô
   /**
    * Background image id per map index, where -1 means no parallax background. Indices beyond
    * these 26 entries also get none, except index 107.
    */
   public static byte[] maNenBan = {
			1, 1, 1, 1, 1, 1, 1, 1, 1, 
			0, 0, 1, 3, 3, 3, 3, 3, 2,
			-1, -1, -1, 0, 0, 0, 2, 2};
    
    /**
     * Tile edge in map units: 24 normally and 12 while map index 107 is loaded. Drawing multiplies
     * it by GiaoDienCoSo.var_30.
     */
    public static int kichThuocO = 24;
    /**
     * Derived in taiBan from the hour: 6 to 17 gives 0.
     */
    public static byte buoiNgay = 0; // 0 sáng - 1 tối
    public static byte maHieuUng = -1; // hiệu ứng bản đồ
    /**
     * Kept sorted by var_77 so veVatThe can merge it with the other two lists.
     */
    public static Vector var_348 = new Vector(); // danh sách vật thể dưới đất
	/**
	 * Characters and their followers (var_160 4), re-sorted by var_77 in each capNhat.
	 */
	public static Vector var_3a4 = new Vector();
	public static Vector dsVatTheTren = new Vector();
	/**
	 * Entries drawn with their own parallax factor taken from var_3bf.
	 */
	public static Vector var_40a;
	/**
	 * Weather flag; taoHatRoi creates particles only when this is non-zero.
	 */
	private static int coThoiTiet = 0;
	/**
	 * Four cloud positions in daytime, null at night; capNhat drifts them and veNoiDungBan draws
	 * them.
	 */
	private ToaDoO[] cacBongMay;
	/**
	 * One-pixel particles whose var_38b indexes mauHat, so it must stay within 0..3.
	 */
	private static Vector dsHatRoi = new Vector();
	private static int[] mauHat = {0xf1e74e, 0xe4f9f7, 0x7cded5, 0xbafbf6};
	/**
	 * Entity currently selected near the player; it is dropped once it moves too far away or is
	 * removed.
	 */
	public static ThucTheCoSo var_49d;
	/**
	 * Background fill colour, indexed by buoiNgay.
	 */
	private static int[] mauNenBan = {0x5DBEF7, 0x15};
	public static int mauNenHienTai;
	/**
	 * Cache keys for the time of day of the built tileset and the id of the built background; -1
	 * forces a rebuild on the next taiBan.
	 */
	public static int buoiDaTai = -1;private static int maAnhDaTai = -1;
	/**
	 * Effects drawn beneath the tiles in veNoiDungBan. The list is null until a source with
	 * var_693 2 spawns one.
	 */
	public static Vector dsHieuUngNoi;
	/**
	 * Effects drawn by veHieuUngTren, spawned by sources with var_693 3.
	 */
	public static Vector dsHieuUngTren;
	/**
	 * Effect sources polled by capNhat. An entry is removed when its spawn limit is reached or its
	 * owning character is gone.
	 */
	public static Vector dsNguonSinh;
	/**
	 * datTapTile sets this to a tileset code. While it is not -1, themHieuUngO and themVatThe add
	 * nothing and labels sit a full tile lower.
	 */
	public static int kieuSuKien = -1; // -1 = ko có
	/**
	 * Updated and drawn only while Lop_17c8.var_29c is set.
	 */
	private static Lop_17c8 tuongTac = new Lop_17c8();
	/**
	 * Read cursors into dsNhanVat, dsVatTheNen and dsVatTheTren for the merge in veVatThe.
	 */
	private int viTri1;
	private int viTri2;
	private int viTri3;
	/**
	 * Cycles 0 to 5 in capNhat; veVatThe lifts the target marker by bienKhung/2, which is 0 to 2
	 * units.
	 */
	private static int bienKhung = 0;
	/**
	 * Group counter shared by tile codes 145 and 163 and reset at each napDuLieuBan, so only the
	 * first such cell in a map passes 0 to themNhanDoan.
	 */
	private static byte demO;
	/**
	 * Behaviour code to spawn beside when a map loads in event mode.
	 */
	public static int banDich = 0;
	/**
	 * Last event code tapped (-125..-1); napDuLieuBan copies it into banDich.
	 */
	public static int ketQuaCamO = -1;
	public static Vector dsMauChinh;
	public static Vector dsDuLieuMoi;
	/**
	 * Destination point stored by chuyenBan.
	 */
	public static int var_8e8 = -1;
	public static int var_940 = -1;
	/**
	 * Player position recorded when a cell with code 108 or 109 is tapped.
	 */
	public static int var_c95 = -1;
	public static int viTriDauY = -1;
	/**
	 * taiBan resets its label to NgonNguGame.var_1e66.
	 */
	public static NutBam var_4a7;
	/**
	 * Opens resource pack NgonNguGame.var_1316, loads overlay images and closes the pack again
	 * with dongGoiTaiNguyen before returning. coThoiTiet is filled from LuuTruRMS.sub_1b2(3). The
	 * focus sheet and cursor exist only when ManHinhChinh.var_1179 is set, so every later use of
	 * hinhKhung checks it for null.
	 */
	public BanDo() {
		var_4a7 = new NutBam(NgonNguGame.var_1e66,new Lop_3bbd());
		coThoiTiet = LuuTruRMS.sub_1b2(3);
		kichThuocO = 24;
		GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1316);
		GiaiMaTaiNguyen.layHinhAnh("den");
		anhNenPhu = GiaiMaTaiNguyen.layHinhAnh("s0");
		if(ManHinhChinh.var_1179)
		{
			// The focus sheet cell size depends on var_1534: 21 by 15 or 32 by 11, each times
			// var_30.
			if(ManHinhChinh.var_1534 == 0)
				hinhKhung=new HinhAnhCat(GiaiMaTaiNguyen.layHinhAnh("focus"), 21*GiaoDienCoSo.var_30,15*GiaoDienCoSo.var_30);
			else
				hinhKhung=new HinhAnhCat(GiaiMaTaiNguyen.layHinhAnh("focus"),32*GiaoDienCoSo.var_30,11*GiaoDienCoSo.var_30);
			conTro = new ToaDoO();
		}
		GiaiMaTaiNguyen.dongGoiTaiNguyen();
	}

	/**
	 * Image loaded under the name s0 by the constructor.
	 */
	public static Image anhNenPhu;
	private static HinhAnhCat hinhKhung;
	public static ToaDoO conTro;//tro chuot
	/**
	 * True from the press that starts a drag until its release.
	 */
	private boolean dangKeo;

	/**
	 * Camera position captured when a drag begins; pan targets are offsets from it.
	 */
	private static int camGocX,camGocY;
	/**
	 * Row of the focus sheet to draw; -1 hides the focus frame.
	 */
	public static int chiSoKhung=-1;
	/**
	 * Targeting radius in whole tiles, doubled for entities with var_160 7.
	 */
	private static int khoangGan = 3;
/**
 * Turns a pointer drag over the screen into camera panning and a short press into a walk target. A
 * press stores the camera origin. While held, a move beyond 20 units on either axis sets the
 * camera target to origin plus delta. On release, a move under 10 on both axes counts as a tap, so
 * moves of 10 to 20 neither pan nor tap.
 */
public final void sub_79()
	{

		if (RuongDo.sub_1a8() == ManHinhChinh.var_d66
				|| !ManHinhChinh.var_1179)
			return;
		// check kéo bản đồ
		if (ManHinhChinh.var_e6a != null || ManHinhChinh.var_f22 != null
				|| ManHinhChinh.var_da1 != null)
			return;
		// Only pointer positions inside the full screen rectangle are handled.
		if(!ManHinhChinh.sub_798(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_b70))
			return;
		int xKeo=ManHinhChinh.sub_865();
		int yKeo=ManHinhChinh.sub_8c7();
		
		// var_968 is cleared here so the origin is captured once per press.
		if(ManHinhChinh.var_968)
		{
			ManHinhChinh.var_968=false;
			camGocX=OngKinhCamera.sub_2a().var_76;
			camGocY=OngKinhCamera.sub_2a().var_9a;
			dangKeo=true;
		}
		if(dangKeo)
		{
			// Example: origin 300 and delta -40 give a target of 260, while a delta of 15 on both
			// axes leaves the camera alone.
			if(ManHinhChinh.var_8c2&&(LuuTruRMS.sub_247(xKeo)>20||LuuTruRMS.sub_247(yKeo)>20))
			{
				OngKinhCamera.sub_2a().var_e1=camGocX+xKeo;
				OngKinhCamera.sub_2a().var_13f=camGocY+yKeo;
				// The point passed to sub_149 adds var_b80 and var_bd0 to the new target.
				OngKinhCamera.sub_2a().sub_149(OngKinhCamera.sub_2a().var_e1+ManHinhChinh.var_b80,OngKinhCamera.sub_2a().var_13f+ManHinhChinh.var_bd0);
				// Time stamp in tenths of a second.
				OngKinhCamera.sub_2a().var_199=System.currentTimeMillis()/100;
			}
			if(ManHinhChinh.var_8f9)
			{
				ManHinhChinh.var_8f9=false;
				dangKeo=false;
				if(LuuTruRMS.sub_247(xKeo)<10&&LuuTruRMS.sub_247(yKeo)<10&&!CongVien.var_b81)
				{
					// Screen point plus camera offset gives the map point; y is clamped to zero,
					// so a tap above the map still yields a valid point.
					conTro.var_28d = ManHinhChinh.var_99f+OngKinhCamera.sub_2a().var_76;
					conTro.var_2bb = ManHinhChinh.var_a01+OngKinhCamera.sub_2a().var_9a;
					if(conTro.var_2bb <0)
						conTro.var_2bb =0;
					// A tap on a cell with its own behaviour (water, a door, a race tile...) runs
					// it; only a tap the cell does not take walks there.
					if(xuLyChamVao(conTro.var_28d, conTro.var_2bb))
						return;
				
						// The tap point becomes the player's var_fd2 before sub_81b acts on it.
						GameMidlet.var_887.var_fd2=conTro;
						GameMidlet.var_887.sub_81b();
				}
			}
		}
	}

	/**
	 * Advances one game tick: camera, entities, clouds, targeting every fourth tick, effect
	 * sources and their effects, and the frame counters. Any exception is swallowed, which skips
	 * the rest of that tick but lets the next one run.
	 */
	public final void sub_bb() {
		try {
			OngKinhCamera.sub_2a().sub_17f();
			// Characters update unless var_1534 is non-zero and var_d66 equals Lop_1bac.sub_39().
			// Re-sorting by y afterwards keeps the merge in veVatThe valid.
			if( ManHinhChinh.var_1534 == 0 ||  ManHinhChinh.var_d66 != Lop_1bac.sub_39())
			{
				if (var_3a4.size() > 0) {
					for (int i = 0; i < var_3a4.size(); i++) {
						((ThucTheCoSo) var_3a4.elementAt(i)).sub_42();
						
					}
					sub_7a3(var_3a4);
				}
			}
			// Top objects are sorted before they update; ground objects are only sorted where they
			// are added.
			if (dsVatTheTren.size() > 0) {
				sub_7a3(dsVatTheTren);

				for (int i = 0; i < dsVatTheTren.size(); i++) {
					((ThucTheCoSo) dsVatTheTren.elementAt(i)).sub_42();
				}
			}
			if (var_348.size() > 0) {

				for (int i = 0; i < var_348.size(); i++) {
					((ThucTheCoSo) var_348.elementAt(i)).sub_42();
				}
			}
			if (cacBongMay != null) {

				for (int i = 0; i < cacBongMay.length; i++) {
					// Clouds drift one unit left per tick. Once more than 100 left of the camera,
					// a cloud jumps past the right screen edge: camera 500, width 240 and
					// sub_1b2(10) returning 2 give 500+240+30+100 = 870, with y reset to -110
					// minus ten times sub_1b2(6).
					cacBongMay[i].var_28d--;
					if (cacBongMay[i].var_28d < OngKinhCamera.sub_2a().var_76 - 100) {
						cacBongMay[i].var_28d = OngKinhCamera.sub_2a().var_76
								+ ManHinhChinh.var_b27 + 30 + LuuTruRMS.sub_1b2(10) * 50;
						cacBongMay[i].var_2bb = -110 - LuuTruRMS.sub_1b2(6) * 10;
					}
				}
			}
			
			// check chọn mục tiêu
			if (ManHinhChinh.var_ad7 % 4 == 2 && !NongTrai.touchOnPlot
					&& (var_41!=24||ManHinhChinh.var_1534 == 0)
					&& NongTrai.actionType == -1 && !NongTrai.ownerFlag
					&& SongBai.var_1f4 !=ManHinhChinh.var_d66
					&& var_41 != -1
					&& ManHinhChinh.var_d66 != Lop_1bac.var_9b && ManHinhChinh.var_da1 == null) {
				// Targeting runs only on ticks where var_ad7 % 4 is 2 and a map is loaded, among
				// other screen conditions. With no target, the first character that kiemTraMucTieu
				// accepts in list order wins, which is the lowest var_77 because the list is
				// sorted.
				if (var_49d == null) {
					for (int i = 0; i < var_3a4.size(); i++) {
						if(kiemTraMucTieu(i))
							break;
					}
				}
				else if(LuuTruRMS.sub_247(var_49d.var_14 - GameMidlet.var_887.var_14)/ BanDo.kichThuocO >=(var_49d.var_160==7?khoangGan<<1:khoangGan)
						|| LuuTruRMS.sub_247(var_49d.var_77 - GameMidlet.var_887.var_77)/ BanDo.kichThuocO >=(var_49d.var_160==7?khoangGan<<1:khoangGan))
				{
					// An existing target is dropped once it is khoangGan tiles or more away on
					// either axis. Example: dx 75 gives 75/24 = 3, which is not below 3, so the
					// target is released.
					var_49d = null;
					CongVien.var_7c9=null;
				}
			}
			// tuongTac ticks only while Lop_17c8.var_29c is set.
			if(Lop_17c8.var_29c)
					tuongTac.sub_29();
				// Each source spawns one effect every var_3eb visits. var_59d counts up; when it
				// equals var_3eb it resets to 0 and spawns, and the increment at the end makes it
				// 1. Example: var_3eb 3 spawns on every third visit.
				if (BanDo.dsNguonSinh != null) {
					for (int i = 0; i < BanDo.dsNguonSinh.size(); i++) {
						Lop_3888 nguon = ((Lop_3888) BanDo.dsNguonSinh
								.elementAt(i));
						// A source whose id has no data in DuLieuGame.sub_90e is skipped, and its
						// counters do not move.
						if (DuLieuGame.sub_90e(nguon.var_32b)== null)
							continue;
						// nguồn gắn theo nhân vật
						if (nguon.var_693== 0) {
							// Type 0 sources follow the character whose var_5a equals var_660, and
							// are dropped once that character has left dsNhanVat.
							NhanVat nv = BanDo.sub_900(nguon.var_660);
							if (nv == null) {
								BanDo.dsNguonSinh.removeElement(nguon);
								continue;
							}
							nguon.var_4e7 = (short) nv.var_14;
							nguon.var_540 = (short) nv.var_77;
						}
						// sinh mới hiệu ứng
						if (nguon.var_59d == nguon.var_3eb) {
							nguon.var_59d = 0;
							Lop_288f hieu = new Lop_288f();
							hieu.var_188 = nguon.var_32b;
							hieu.var_251 = nguon.var_660;
							hieu.var_27d = nguon.var_693;
							// var_6d4 picks the spawn point: 0 spawns at the source, 1 at a point
							// within radius var_48d, and 2 steps through the offset tables var_720
							// and var_736.
							switch (nguon.var_6d4) {
							case 0:
								hieu.var_14 = nguon.var_4e7;
								hieu.var_77 = nguon.var_540;
								break;
							case 1:
								// Fixed point: the products with sub_a8 and sub_6e of the
								// converted angle are shifted right by 10, which divides by 1024,
								// and y is negated.
								int dodaiTam = LuuTruRMS.sub_1b2(nguon.var_48d);
								int goc = LuuTruRMS.sub_1b2(360);
								int x = (dodaiTam * LuuTruRMS.sub_a8(LuuTruRMS
										.sub_151(goc))) >> 10;
								int y = -(dodaiTam * LuuTruRMS.sub_6e(LuuTruRMS
										.sub_151(goc))) >> 10;
								hieu.var_14 = nguon.var_4e7;
								hieu.var_77 = nguon.var_540;
								hieu.var_1b6 =(short) x;
								hieu.var_222=(short) y;
								break;
							case 2:
								hieu.var_14 = nguon.var_4e7;
								hieu.var_77 = nguon.var_540;
								// For character-tied sources the table offset goes into var_1b6
								// and var_222; for the others it is added to the spawn position.
								if(nguon.var_693==0)
								{
									hieu.var_1b6=nguon.var_720[nguon.var_655];
									hieu.var_222=nguon.var_736[nguon.var_655];
								}
								else
								{
									hieu.var_14+=nguon.var_720[nguon.var_655];
									hieu.var_77+=nguon.var_736[nguon.var_655];
								}
								break;
							}
							// var_5fa counts spawns and var_655 wraps to 0 at the end of var_720.
							// A var_34d of -1 means no limit; otherwise the source is removed once
							// var_5fa reaches it.
							nguon.var_5fa++;
							nguon.var_655++;
							if (nguon.var_720 != null
									&& nguon.var_655 >= nguon.var_720.length)
								nguon.var_655 = 0;
							if (nguon.var_34d != -1
									&& nguon.var_5fa >= nguon.var_34d)
								BanDo.dsNguonSinh.removeElement(nguon);
							// var_693 picks the target list: 0 for characters and 1 for ground
							// objects, both re-sorted by y; 2 for effects under the tiles; 3 for
							// effects drawn by veHieuUngTren. The last two are created on demand
							// because xoaDanhSachBan sets them to null.
							switch (nguon.var_693) {
							case 0:
								BanDo.var_3a4.addElement(hieu);
								BanDo.var_3a4 = BanDo
										.sub_7a3(var_3a4);
								break;
							case 1:
								// thêm vào vật thể nền
								BanDo.var_348.addElement(hieu);
								BanDo.var_348 = BanDo
										.sub_7a3(var_348);
								break;
							case 2:
								if (BanDo.dsHieuUngNoi == null)
									BanDo.dsHieuUngNoi = new Vector();
								BanDo.dsHieuUngNoi.addElement(hieu);
								break;
							case 3:
								if (BanDo.dsHieuUngTren == null)
									BanDo.dsHieuUngTren = new Vector();
								BanDo.dsHieuUngTren.addElement(hieu);
								break;
							}
						}
						nguon.var_59d++;
					}
					
				}
				if (dsHieuUngNoi != null) {
					for (int i = 0; i < dsHieuUngNoi.size(); i++) {
						((Lop_288f) dsHieuUngNoi.elementAt(i)).sub_42();
					}
				}
				if (dsHieuUngTren != null) {
					for (int i = 0; i < dsHieuUngTren.size(); i++) {
						((Lop_288f) dsHieuUngTren.elementAt(i)).sub_42();
					}
				}
				// conTro.var_38b cycles 0 to 9 while the focus frame is visible; veNoiDungBan
				// halves it to pick frames 0 to 4.
				if(hinhKhung!=null&&chiSoKhung!=-1&&GameMidlet.var_887.var_f90>0)
				{
					conTro.var_38b++;
					if(conTro.var_38b>=10)
						conTro.var_38b=0;
				}
				// bienKhung cycles 0 to 5 and drives the bob of the target marker.
				if (++bienKhung < 6)
					return;				
				bienKhung = 0;

		} catch (Exception ex) {
		}
	}
	
	/**
	 * Moves the target to the next acceptable entry after the current one in dsNhanVat, wrapping
	 * to the start and stopping at the current index. Followers (var_160 4) are skipped when
	 * locating the current target. If it is not found, posCanXet stays 0, so the search covers
	 * index 1 onward and then index 0. Without a current target nothing changes.
	 */
	public static void sub_109() {
			if (var_49d != null) {
				int posCanXet =0;
				int size = var_3a4.size();
				for (int i = 0; i < size; i++) {
					ThucTheCoSo tt = ((ThucTheCoSo) var_3a4.elementAt(i));
					if(tt.var_160 == 4)
						continue;
					if (tt == var_49d)
					{
						posCanXet = i;
						break;
					}
				}
				var_49d = null;
				for (int i = posCanXet + 1; i < size; i++) {
					if(kiemTraMucTieu(i))
						break;
				}
				if (var_49d == null) {
					for (int i = 0; i <=posCanXet; i++) {
						if(kiemTraMucTieu(i))
							break;
					}
				}
					
			}
	}
	/**
	 * Accepts entry i when it is not a follower (var_160 4), not the player and not var_160 6, and
	 * lies less than khoangGan tiles away on both axes. A character with var_7ee set still ends
	 * the search but is not chosen. Example: dx 70 gives 70/24 = 2, below 3, so it is accepted.
	 */
	private static boolean kiemTraMucTieu(int i)
	{
		ThucTheCoSo thucThe = ((ThucTheCoSo) var_3a4.elementAt(i));
		if(thucThe.var_160 == 4)
			return false;
		if (thucThe != GameMidlet.var_887
				&& thucThe.var_160 != 6
				&& Math.abs(thucThe.var_14 - GameMidlet.var_887.var_14)
				/ kichThuocO < (thucThe.var_160==7?khoangGan<<1:khoangGan)
				&& Math.abs(thucThe.var_77 - GameMidlet.var_887.var_77)
				/ kichThuocO < (thucThe.var_160==7?khoangGan<<1:khoangGan)) {
			if(thucThe.var_160!=0 || !((NhanVat) thucThe).var_7ee)
			var_49d = thucThe;
			// Characters (var_160 0) are also recorded in CongVien.var_7c9.
			if(thucThe.var_160==0 && !((NhanVat) thucThe).var_7ee)
				CongVien.var_7c9=(NhanVat)(var_3a4.elementAt(i));
			return true;
		}
		return false;
	}

	/**
	 * Membership test for one fixed set of behaviour codes; the whole event range -125..-1 is part
	 * of it.
	 */
	public static boolean laMaDiDuoc(int ma) {
		if (ma >= -125 && ma < 0)
			return true;
		switch (ma) {
		case -1:
		case 108:
		case 109:
		case 57:
		case 62:
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 12:
		case 11:
		case 14:
		case 15:
		case 16:
		case 13:
		case 25:
		case 24:
		case 52:
		case 53:
		case 9:
		case 58:
		case 63:
		case 59:
		case 64:
		case 56:
		case 21:
		case 68:
		case 69:
		case 70:
		case 17:
		case 18:
		case 51:
		case 71:
		case 95:
		case 96:
		case 107:
		case 10:
		case 19:
			return true;
		}
		return false;
	}

	/**
	 * Same event range as laMaDiDuoc plus its own list. Codes 67, 79, 81 and 92 appear here but
	 * not in laMaChan; otherwise the two lists match.
	 */
	public static boolean laMaTuongTac(int ma) {
		if (ma >= -125 && ma < 0)
			return true;
		switch (ma) {
		case 55:
		case 93:
		case 78:
		case 89:
		case 27:
		case 28:
		case 29:
		case 84:
		case 85:
		case 86:
		case 83:
		case 87:
		case 54:
		case 67:
		case 81:
		case 71:
		case 79:
		case 92:
		case 52:
		case 94:
		case 95:
		case 96:
		case 97:
		case 98:
		case 100:
		case 103:
		case 101:
		case 104:
		case 23:
			return true;
		}
		return false;
	}

	/**
	 * laMaTuongTac's set without 67, 79, 81 and 92.
	 */
	public static boolean laMaChan(int ma) {
		if (ma >= -125 && ma < 0)
			return true;
		switch (ma) {
		case 55:
		case 93:
		case 78:
		case 89:
		case 27:
		case 28:
		case 29:
		case 84:
		case 85:
		case 86:
		case 83:
		case 87:
		case 54:
		case 71:
		case 52:
		case 94:
		case 95:
		case 96:
		case 97:
		case 98:
		case 100:
		case 103:
		case 101:
		case 104:
		case 23:
			return true;
		}
		return false;
	}

	private void moManHinhPhu() {
		ManHinhChinh.sub_5a2(NgonNguGame.var_c1f,new Lop_3c1a());
	}

	/**
	 * Resolves a touch in map pixels to the cell's behaviour code and runs the matching action,
	 * returning true when the touch was consumed. Off-map touches (-2) and, while
	 * ManHinhChinh.var_106a is set, codes rejected by Lop_3aa1.sub_165 return false. Many codes
	 * pass themselves to DichVuCongVien.sub_99 with -1, the call chuyenBan makes with a source and
	 * a target map.
	 */
	public final boolean xuLyChamVao(int touchX, int touchY) {
		int ma = BanDo.sub_885(touchX, touchY);
		if ((ManHinhChinh.var_106a == null || Lop_3aa1.sub_165(ma))
				&& ma != -2) {
			switch (ma) {
			// -1 is handled here before the event range in default, so it never sends an event
			// index.
			case -1:
				CongVien.sub_13().sub_451();
				if(var_41 == 25)
					NongTrai.sub_51();
				if (BanDo.anhNenTile == null) {
					CongVien.sub_13().sub_33();
				} else {
					tuongTac.sub_f((byte) -1);
				}
				break;
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 11:
			case 13:
			case 14:
			case 15:
			case 16:
			case 18:{
				CongVien.sub_13().sub_451();
				DichVuCongVien.layDoiTuong().sub_99(ma, -1);
				break;
			}
			case 9:
			case 12:
				moManHinhPhu();
				break;
			case 17:
				moManHinhPhu();
				break;
			// Codes 19 and 10 also reset buoiDaTai, so the next taiBan rebuilds the tileset.
			case 19:
				ManHinhChinh.sub_6f4();
				CongVien.sub_13().sub_451();
				buoiDaTai = -1;
				DichVuCongVien.layDoiTuong().sub_99(ma, -1);
				break;
			case 10: {
				ManHinhChinh.sub_6f4();
					CongVien.sub_13().sub_451();
					buoiDaTai = -1;
					DichVuCongVien.layDoiTuong().sub_99(10, -1);
			 break;
			}
			
				
			case 20:
				DichVuTaiKhoan.sub_1c().sub_631((short) 0);
				ManHinhChinh.sub_6f4();
				break;
			case 21:
				HoiNhom.sub_5a().sub_65f();
				break;
				
			case 23:
				DichVuTaiKhoan.sub_1c().sub_22c(9);
				ManHinhChinh.sub_6f4();
				break;
			case 24:
				if (NongTrai.plots != null && NongTrai.farmId== GameMidlet.var_887.var_5a) {
					NongTrai.sub_51().sub_88f(NongTrai.farmId, NongTrai.plots, NongTrai.animals, NongTrai.extraRows, NongTrai.extraCols, NongTrai.var_1125, NongTrai.var_10d4);
				} else {
					ManHinhChinh.sub_6f4();
					NongTrai.sub_51().sub_adf(GameMidlet.var_887.var_5a,true);
				}
				break;
			case 25:
				NongTrai.sub_51().leaveFarm();
				break;
			case 27:
			case 56:
				if(!(var_41 == 18 || var_41 == 109 || var_41 == 108))
					CongVien.sub_13().sub_103e();
				break;
			case 28:
				NongTrai.sub_51().sub_c20();
				break;
			case 29:
				ManHinhChinh.sub_6f4();
				DichVuCongVien.layDoiTuong().sub_268(CongVien.var_529);
				break;
			case 52:
				NongTrai.sub_51().openInventory();
				break;
			case 53:
					NongTrai.sub_51().sub_10e7();
					break;
			case 54:
				// Code 54 delegates fully and returns whatever Lop_302d reports.
				return ManHinhCauCa.layDoiTuong().xuLyBamChuot(touchX,touchY);
			case 55: {
				ManHinhChinh.sub_6f4();
				DichVuTaiKhoan dv=DichVuTaiKhoan.sub_1c();
				dv.taoGoiTin((byte) -23);
				dv.guiGoiTin();
				break;
			}

			case 57:
				CongVien.sub_13().sub_451();
				CongVien.sub_13().sub_3d8((byte)1);
				break;
			case 58:
				CongVien.sub_13().sub_3d8((byte)2);
				break;
			case 59:
				CongVien.sub_13().sub_3d8((byte)3);
				break;
			case 62:
				CongVien.sub_13().sub_451();
				CongVien.sub_13().sub_3d8((byte)6);
				break;
			case 63:
				CongVien.sub_13().sub_3d8((byte)7);
				break;
			case 64:
				CongVien.sub_13().sub_3d8((byte)8);
				break;
			case 68:
			case 69:
			case 70:
				// Codes 68, 69 and 70 are passed on as 1, 2 and 3.
				CongVien.sub_13().sub_ea6(ma-67);
				break;
			case 71:
				ManHinhChinh.sub_6f4();
				DichVuTaiKhoan.sub_1c().sub_5c7((byte) -1);
				break;
			case 78:
				CongVien.sub_13().sub_b26(NgonNguGame.var_2cd1,5);
				break;
			case 83: {
				// Code 83 is set by napNguonSinh. The tapped column and row are matched against
				// each DuLieuGame.var_6b3 point whose var_38b equals the map number, banHienTai+1.
				// Example: touch (130, 60) gives column 5, row 2.
				int gtcot = touchX / kichThuocO;
				int gthang = touchY / kichThuocO;
				int toadox = gtcot;
				if (DuLieuGame.var_6b3 != null) {
					for (int i = 0; i < DuLieuGame.var_6b3.size(); i++) {
						Lop_2cf9 lopBan = (Lop_2cf9) DuLieuGame.var_6b3
								.elementAt(i);
						for (int k = 0; k < lopBan.var_4b8.size(); k++) {
							ToaDoO nhanDoan = (ToaDoO) lopBan.var_4b8
									.elementAt(k);
							if (nhanDoan.var_28d == toadox
									&& nhanDoan.var_2bb == gthang
									&& var_41+1 ==(nhanDoan.var_38b)) {
								Vector dsLenh=new Vector();
								dsLenh.addElement(new NutBam(NgonNguGame.var_826,new HanhDongMoLienKet(lopBan)));
								dsLenh.addElement(new NutBam(NgonNguGame.var_26c,new NoAction()));
								ManHinhChinh.sub_569(lopBan.var_391, dsLenh);
								return true;
							}
						}
					}
				}
				break;
			}
			case 84:
				NongTrai.sub_51().sub_de0((byte) 2);
				break;
			case 85: {
				NongTrai.sub_51().sub_de0((byte) 3);
			}
				break;
			case 86: {
				// Sends the difference between the cell index of the touch and that of the stored
				// point; chiSoO gives -1 for points outside the map.
				int c1 = chiSoO(touchX , touchY );
				int c2 = chiSoO(Lop_160e.var_8f.var_28d, Lop_160e.var_8f.var_2bb);
				NongTrai.sub_51().handleMarkerChoice(2, c1 - c2,NongTrai.markersTypeTwo);
			}
				break;
			case 87: {
				int c1 = chiSoO(touchX ,touchY );
				int c2 = chiSoO(Lop_28ee.var_24d.var_28d, Lop_28ee.var_24d.var_2bb);
				NongTrai.sub_51().handleMarkerChoice(1, c1 - c2,NongTrai.markersTypeOne);
			}
				break;
			case 89:
				// loai is 1 on map indices 108 and 109, 2 on 13, and 3 elsewhere.
				int loai = 0;
				if(var_41 == 108 ||var_41 == 109)
				loai=1;
				else
				{
					if(var_41 == 13)
						loai=2;
					else
						loai=3;
				}
				DichVuTaiKhoan.sub_1c().sub_374(loai);
				ManHinhChinh.sub_6f4();
				break;
			case 93:
				CongVien.sub_13().sub_b26(NgonNguGame.var_2cd1,4);
				break;
			case 94:
				DichVuTaiKhoan.sub_1c().sub_374(4);
				ManHinhChinh.sub_6f4();
				break;
			case 95:
				ManHinhChinh.sub_6f4();
				NongTrai.savedX=GameMidlet.var_887.var_14;
				NongTrai.savedY=GameMidlet.var_887.var_77;
				DichVuNongTrai.layDoiTuong().sub_3e9(0,0);
				break;
			case 96:
				ManHinhChinh.sub_6f4();
				NongTrai.savedX=GameMidlet.var_887.var_14;
				NongTrai.savedY=GameMidlet.var_887.var_77;
				DichVuNongTrai.layDoiTuong().sub_3fe(0,0);
				break;
			case 97:
				NongTrai.sub_51().sub_f8b();
				break;
			case 98:
				NongTrai.sub_51().sub_fca();
				break;
			case 100:
				CongVien.sub_13().sub_10a9(5);
				break;
			case 101:
				CongVien.sub_13().sub_10a9(6);
				break;
			case 103:
				CongVien.sub_13().sub_10a9(3);
				break;
			case 104:
				CongVien.sub_13().sub_10a9(4);
					break;
			case 107:
				ManHinhChinh.sub_6f4();
				CongVien.var_9d7=var_41;
				DichVuTaiKhoan.sub_1c().sub_22c(12);
				break;
			case 111: {
				ManHinhChinh.sub_6f4();
				DichVuTaiKhoan dv=DichVuTaiKhoan.sub_1c();
				dv.taoGoiTin((byte) -105);
				dv.guiGoiTin();
				break;
			}
			case 108:
			case 109:
				var_c95 =GameMidlet.var_887.var_14;
				viTriDauY = GameMidlet.var_887.var_77;
				ManHinhChinh.sub_6f4();
				CongVien.var_e73 = 1;
				DichVuTaiKhoan.sub_1c().sub_631((short) 4);
				break;
			case 110:
				ManHinhChinh.sub_6f4();
				DichVuBanHang.sub_53().sub_5c1(GameMidlet.var_887.var_5a);
				break;
			case 112:
				if(GameMidlet.var_887.var_709!=14)
				{
					HoiNhom.sub_5a().var_9dc = GameMidlet.var_887.var_77;
					// Snaps to the centre of the touched column plus one: touchX 50 gives
					// 2*24+12+1 = 61. var_9b9 goes one tile from that point toward the player.
					int c1=touchX / kichThuocO
							* kichThuocO + kichThuocO / 2
							+ 1;
					if(c1<GameMidlet.var_887.var_14)
						HoiNhom.sub_5a().var_9b9 = c1 + kichThuocO;
					else
						HoiNhom.sub_5a().var_9b9 = c1 - kichThuocO;
					// The player moves to that x, 5 below the top of the touched row.
					GameMidlet.var_887.sub_58(c1,(touchY / kichThuocO) * kichThuocO + 5);
					CongVien.sub_13().sub_3ed(GameMidlet.var_887.var_14,
							GameMidlet.var_887.var_77,GameMidlet.var_887.var_7b2,GameMidlet.var_887.var_913);
					GameMidlet.var_887.sub_376((byte) 14);
					DichVuBanHang.sub_53().sub_2f8(14);
				}
				break;
			default: 
				// Event codes send their index code+125, so -120 sends 5. ketQuaCamO keeps the
				// code for placement on the next load.
				if(ma>=-125&&ma<0)
				{
					ManHinhChinh.sub_6f4();
				ketQuaCamO=ma;
				DichVuTaiKhoan.sub_1c().sub_631((short) (ma-(-125)));
				break;
				}
				// Code 88 in the top row has its own handling, but the touch still counts as not
				// consumed. Packet 92 goes out only while CongVien.var_b11 is false, and the flag
				// is then set.
				if (GameMidlet.var_887.var_819==false&&touchY/BanDo.kichThuocO == 0&&ma==88) {
						if(CongVien.var_b33)
									GameMidlet.var_887.var_819=true;
						else
						{
							DichVuCongVien dv=DichVuCongVien.layDoiTuong();
							if(CongVien.var_b11==false)
							{
								CongVien.var_b11=true;
								dv.taoGoiTin((byte) 92);
								dv.guiGoiTin();
							}
							} 
							}
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Draws the var_693 3 effects in list order; a null list means none were spawned since the
	 * last clear.
	 */
	public static void sub_2c7(Graphics g) {

		if (BanDo.dsHieuUngTren != null) {
			for (int i = 0; i < dsHieuUngTren.size(); i++) {
				((Lop_288f) dsHieuUngTren.elementAt(i)).sub_8b(g);
			}
		}
	}

	/**
	 * Draws via ManHinhChinh.sub_481 and then translates by the negative camera position, so
	 * veNoiDungBan and later draws work in map coordinates. Graphics.translate stays in effect
	 * after this returns.
	 */
	public final void sub_2e0(Graphics g) {
		ManHinhChinh.sub_481(g);
		ManHinhChinh.sub_481(g);
		g.translate(-OngKinhCamera.sub_2a().var_76, -OngKinhCamera.sub_2a().var_9a);
		veNoiDungBan(g);
	}

	/**
	 * Draws background colour, parallax strips, lights, particles, clouds and under-tile effects,
	 * then the visible tiles and the focus frame, all in map coordinates. Without a background
	 * image, only the plain fill precedes the tiles.
	 */
	public final void veNoiDungBan(Graphics g) {
		if (anhNenTile == null) {
			g.setColor(1);
			g.fillRect(OngKinhCamera.sub_2a().var_76, OngKinhCamera.sub_2a().var_9a, ManHinhChinh.var_b27, ManHinhChinh.var_b70);
		} else {
			g.setColor(mauNenHienTai);
			g.fillRect(OngKinhCamera.sub_2a().var_76, OngKinhCamera.sub_2a().var_9a, ManHinhChinh.var_b27, ManHinhChinh.var_b70);
			// Parallax: the strip origin moves by 30/210, a seventh, of camera x, so on screen it
			// scrolls at six sevenths of map speed. With var_30 1 and camera 700: xZoom 100, posX
			// (700-100)/96 = 6, and the first strip starts at 676, just left of the view.
			int xZoom = ((OngKinhCamera.sub_2a().var_76 * 30)) / (210);
			int posX = (OngKinhCamera.sub_2a().var_76 - xZoom) / (96 * GiaoDienCoSo.var_30);
			// The strip sits 82 units up for 24-unit tiles and 88 for 12-unit tiles, each times
			// var_30; map index 107 moves it 41 down.
			int yZoom = -(94 - BanDo.kichThuocO + (kichThuocO / 2)) * GiaoDienCoSo.var_30;
			if(var_41==107) 
				yZoom+=41 * GiaoDienCoSo.var_30;
				 
			// Draws enough 96-wide strips to cover the screen, plus one.
			for (int i = posX; i <= posX + ManHinhChinh.var_b27 / (96 * GiaoDienCoSo.var_30) + 1; i++) {
				g.drawImage(anhNenTile, xZoom + (i * 96 * GiaoDienCoSo.var_30), yZoom, 0);
			}
			if (var_40a != null) {
				for (int i = 0; i < var_40a.size(); i++) {
					ToaDoO oSang = (ToaDoO) var_40a.elementAt(i);
					// Each light has its own factor (30+3*var_3bf)/210 and is anchored
					// bottom-centre (33).
					int toadox = (OngKinhCamera.sub_2a().var_76 * (30+(oSang.loai*3))) / (210);
					DuLieuGame.sub_89c(g, oSang.var_38b,oSang.var_28d
							+ toadox, oSang.var_2bb ,33);
				}
			}
			int size = 0;
			// vẽ hạt rơi
			if ((size = dsHatRoi.size()) > 0) {
				for (int i = 0; i < size; i++) {
					ToaDoO oSang = (ToaDoO) dsHatRoi.elementAt(i);
					g.setColor(mauHat[oSang.var_38b]);
					g.fillRect(oSang.var_28d + xZoom,
							oSang.var_2bb, 1, 1);
				}
			}
			//	vẽ đám mây
			if (cacBongMay != null) {
				for (int i = 0; i < cacBongMay.length; i++) {
					// Anchor 0 places each cloud by its top-left corner.
					g.drawImage(Lop_dcb.hinhHat[0],
							cacBongMay[i].var_28d, cacBongMay[i].var_2bb, 0);
				}
			}

			if (ManHinhChinh.var_f84.size() > 0) {
				for (int i = 0; i < ManHinhChinh.var_f84.size(); i++) {
					ManHinhChinh.var_f84.elementAt(i);
				}
			}
			// hieu ung nen
			if (dsHieuUngNoi != null) {
				for (int i = 0; i < dsHieuUngNoi.size(); i++) {
					((Lop_288f) dsHieuUngNoi.elementAt(i)).sub_8b(g);
				}
			}
			// When the screen is wider than the map, the strips left of x 0 and right of the map
			// width are painted black; the width -camera x is positive only while the camera is
			// left of 0.
			if(ManHinhChinh.var_b27 > soCot * kichThuocO)
			{
				g.setColor(0);
				g.fillRect(OngKinhCamera.sub_2a().var_76, OngKinhCamera.sub_2a().var_9a, -OngKinhCamera.sub_2a().var_76, ManHinhChinh.var_b70);
				g.fillRect(soCot * kichThuocO *GiaoDienCoSo.var_30, OngKinhCamera.sub_2a().var_9a, -OngKinhCamera.sub_2a().var_76, ManHinhChinh.var_b70);
			}
			}
			// Visible column and row limits, clamped to the grid; rows are always drawn from 0.
			int toadoCot=(OngKinhCamera.sub_2a().var_76+ManHinhChinh.var_b27)/kichThuocO+1;
			if (toadoCot > soCot)
				toadoCot = soCot;
			int toadoHang=(OngKinhCamera.sub_2a().var_9a+ManHinhChinh.var_b70)/kichThuocO+1;
			if (toadoHang > soHang)
				toadoHang = soHang;
			int toadoThuoc=OngKinhCamera.sub_2a().var_76/( kichThuocO *GiaoDienCoSo.var_30);
			if (toadoThuoc < 0)
				toadoThuoc = 0;
			for (int i = 0; i < toadoHang; i++) {
				for (int j = toadoThuoc; j < toadoCot; j++) {

				// sub_de receives hinh / var_339 and hinh % var_339; with var_339 10, tile 23
				// gives 2 and 3.
				int hinh=mangO[i * soCot + j];
				if(hinh==-1)
						continue;
					int cot = hinh / tileSet.var_339;
					tileSet.sub_de(cot,hinh%tileSet.var_339,
							j * kichThuocO * GiaoDienCoSo.var_30, i* kichThuocO * GiaoDienCoSo.var_30,g);
				}
			}
		//vẽ chọn map
		if(hinhKhung!=null&&chiSoKhung!=-1&&GameMidlet.var_887.var_f90>0)
			hinhKhung.sub_93(conTro.var_38b/2,conTro.var_28d,conTro.var_2bb,chiSoKhung,3, g);
				   
	}

	/**
	 * Draws the three lists, each sorted by var_77, as one ascending sequence using a three-way
	 * merge with one cursor per list. On equal var_77 a top object is drawn first, then a ground
	 * object, then a character. A draw that throws is skipped and its cursor still advances, so
	 * the loop always ends. The target marker and tuongTac come last.
	 */
	public final void sub_374(Graphics g) {
		viTri1 = viTri2 = viTri3 = 0;
		ThucTheCoSo nhanVatTiep = null, vatTheTiep = null, thucTheTiep = null;
		// vẽ theo thứ tự y tăng dần của ba danh sách
		while (viTri1 < var_3a4.size() ||viTri2 < var_348.size()||viTri3 < dsVatTheTren.size()) {
			vatTheTiep=null;
			thucTheTiep=null;
			nhanVatTiep=null;
			if (viTri1 <var_3a4.size())
			{
				 nhanVatTiep = (ThucTheCoSo) var_3a4.elementAt(viTri1);
			}
			if (viTri2 < var_348.size())
			{
				 thucTheTiep = (ThucTheCoSo) var_348.elementAt(viTri2);
			}
			if (viTri3 < dsVatTheTren.size())
			{
				 // dsVatTheTren entries are cast to Lop_193f, so that list must hold only that
				 // type.
				 vatTheTiep = (Lop_193f) dsVatTheTren.elementAt(viTri3);
			}
			if (nhanVatTiep != null && (thucTheTiep==null||nhanVatTiep.var_77 < thucTheTiep.var_77)&& (vatTheTiep==null|| nhanVatTiep.var_77 < vatTheTiep.var_77)) {
				try {
					nhanVatTiep.sub_8b(g);
				} catch (Throwable ex) {
				}
				viTri1++;
			}
			else if (thucTheTiep!=null &&(vatTheTiep==null||thucTheTiep.var_77 < vatTheTiep.var_77)) {
				try {
					
					thucTheTiep.sub_8b(g);
				} catch (Throwable ex) {
				}
				viTri2++;
			}
			else if (vatTheTiep!=null){
				try {
					
					vatTheTiep.sub_8b(g);
				} catch (Throwable ex) {
				}
				viTri3++;
			}
			
		}
		if(ManHinhChinh.var_1534 == 0 )
		{
			// The marker sits var_1be above the target (10 for var_160 7), lifted by bienKhung/2
			// and centred with anchor 3.
			if (var_49d != null)
				g.drawImage(CongVien.var_591, var_49d.var_14*GiaoDienCoSo.var_30,
						(var_49d.var_77-(var_49d.var_160==7?10:var_49d.var_1be))*GiaoDienCoSo.var_30-bienKhung/2,
						3);
		}

		// ve tuong tac
		if (Lop_17c8.var_29c)
			tuongTac.sub_3e(g);

	}

	
	/**
	 * Refills the particle list. There are none by day, when coThoiTiet is 0, or while a map
	 * effect runs. The count is sub_1b2(width/10). x spans the map width; y starts above the top,
	 * 98 plus sub_1b2(var_bd0) up on map indices 9 and 12 and 38 plus that elsewhere. The colour
	 * index is sub_1b2(4).
	 */
	private static void taoHatRoi() {
		int i;
		dsHatRoi.removeAllElements();
		if (buoiNgay == 0 || coThoiTiet == 0 || maHieuUng != -1)
			return;
		switch(var_41)
		{
		case 9:
		case 12:
			int count=LuuTruRMS.sub_1b2(ManHinhChinh.var_b27/10);
			for (i = 0; i < count; i++) {
			dsHatRoi.addElement(new ToaDoO(LuuTruRMS
					.sub_1b2(soCot * kichThuocO),
				-(98+LuuTruRMS.sub_1b2(ManHinhChinh.var_bd0)), LuuTruRMS
							.sub_1b2(4)));
			}
			break;
		default:
			count=LuuTruRMS.sub_1b2(ManHinhChinh.var_b27/10);
			for (i = 0; i < count; i++) {
			dsHatRoi.addElement(new ToaDoO(LuuTruRMS
					.sub_1b2(soCot * kichThuocO),
					-(38+LuuTruRMS.sub_1b2(ManHinhChinh.var_bd0)), LuuTruRMS
							.sub_1b2(4)));
			}
			break;
	}
	}

	/**
	 * Reads the entry of the /a.clazz pack named by the map number in decimal and wraps it in a
	 * stream, or returns null when there is no such entry. Each call replaces
	 * GiaiMaTaiNguyen.var_39 with a new reader.
	 */
	public static InputStream sub_3f6(int maBan) {
		GiaiMaTaiNguyen.goiHienTai = new GiaiMaTaiNguyen("/a.clazz");
		String fileName = maBan + "";
		byte[] ds = GiaiMaTaiNguyen.goiHienTai.layMang(fileName);
		ByteArrayInputStream luong = null;
		if (ds != null) {
			try {
				luong = new ByteArrayInputStream(ds);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return luong;
	}

	/**
	 * Loads map number maBanLoad, which is index maBanLoad-1. It clears per-map state, picks day
	 * or night, rebuilds the background and tileset when the cached keys differ, and sets soHang.
	 * It then parses the grid and only afterwards updates banHienTai. Clouds and particles are
	 * recreated last, and when KetNoiServer.sub_6b() holds, the player is re-added to the emptied
	 * character list.
	 */
	public final void sub_44a(int maBanLoad) {
		if (KetNoiServer.layDoiTuong().sub_6b()) {
			ManHinhChinh.var_11da = 0;
			ManHinhChinh.dongThongBao();
		}
		if(ManHinhChinh.var_106a!=null)
			ManHinhChinh.var_106a=null;
		ManHinhChinh.var_293.sub_194();
		GameMidlet.var_887.var_f90=0;
		kieuSuKien=-1;
		var_4a7.var_2e=NgonNguGame.var_1e66;
		ManHinhChinh.var_f84.removeAllElements();
		GameMidlet.var_887.var_7ee=false;
		Lop_17c8.var_29c=false;
		OngKinhCamera.var_367=false;
		GameMidlet.var_887.sub_66b((byte)0);
		xoaDanhSachBan();
		CongVien.var_99c.removeAllElements();
		BanDo.var_49d = null;
		CongVien.var_7c9=null;
		// Hours 6 to 17 count as day (0) and all others as night (1); hour 18 gives 1.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (hour < 18 && hour >= 6)
			// sang
			BanDo.buoiNgay = 0;
		else
			// toi
			BanDo.buoiNgay = 1;
		mauNenHienTai = mauNenBan[BanDo.buoiNgay];//0:sang
		int maAnh = maBanLoad - 1;
		// Map index 107 always rebuilds with image 0. Other indices need a maNenBan entry other
		// than -1, and rebuild only when the image id or the time of day differs from the cached
		// pair.
		if (maAnh == 107 || (maAnh >= 0 && maAnh < maNenBan.length && maNenBan[maAnh] != -1))
		{
			if (maAnh == 107 || maAnhDaTai != maNenBan[maAnh]
					|| buoiDaTai != buoiNgay) {
				// tải ảnh
				byte maPhu = maAnh == 107 ? (byte)0 : maNenBan[maAnh];
				maAnhDaTai = maPhu;
				GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_127d);
				Image imgNen = GiaiMaTaiNguyen.layHinhAnh(maPhu + "" + BanDo.buoiNgay);
				Image sang = GiaiMaTaiNguyen.layHinhAnh(BanDo.buoiNgay + "");
				// The background tile is built off-screen at 96 by 96 times var_30. The top 10
				// rows get the plain colour, then both images are anchored bottom-left (36), one
				// with its bottom at row 69 and the other at the bottom edge.
				anhNenTile = Image.createImage(96 * GiaoDienCoSo.var_30,96 * GiaoDienCoSo.var_30);
				Graphics g = anhNenTile.getGraphics();
			    Lop_a33.sub_268(0,0 ,96 * GiaoDienCoSo.var_30, 10 * GiaoDienCoSo.var_30,mauNenBan[BanDo.buoiNgay],g);
				g.drawImage(sang, 0, 69 * GiaoDienCoSo.var_30,36);
				g.drawImage(imgNen, 0, 96 * GiaoDienCoSo.var_30,36);
				GiaiMaTaiNguyen.dongGoiTaiNguyen();
			}
		}
		else {
			maAnhDaTai = -1;
			anhNenTile = null;
		}
		// Tileset reloads depend only on a time-of-day change or a missing tileset. Indices 19 and
		// 107 load fixed images and set buoiDaTai to -1 so the next ordinary map reloads. Index
		// 107 also switches to 12-unit tiles, and the ordinary path restores 24.
		if (buoiDaTai != buoiNgay || BanDo.tileSet == null) {
			if (maBanLoad - 1 == 19 )
			{
					try {
						buoiDaTai = -1;
						BanDo.tileSet = new HinhAnhCat(
								Image.createImage(NgonNguGame.sub_3b()
										+ "/wedding.png"),
								kichThuocO * GiaoDienCoSo.var_30, kichThuocO
										* GiaoDienCoSo.var_30);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				
			}
			else if (maBanLoad - 1 == 107)
			{
				try {
					kichThuocO=12;
					buoiDaTai = -1;
					BanDo.tileSet = new HinhAnhCat(
							Image.createImage(NgonNguGame.sub_3b()
									+ "/tileDuaXe.png"),
									BanDo.kichThuocO
							* GiaoDienCoSo.var_30,BanDo.kichThuocO
							* GiaoDienCoSo.var_30);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				kichThuocO = 24;
				buoiDaTai = buoiNgay;
				// The ordinary tileset is built by LuuTruRMS.sub_470 from /data/h plus the
				// time-of-day digit and /data/data, each read whole using available().
				InputStream is = LuuTruRMS.taiNguyenStream(NgonNguGame
						.sub_3b() + "/data/h" + buoiNgay);
				InputStream isData = LuuTruRMS.taiNguyenStream(NgonNguGame
						.sub_3b() + "/data/data");
				try {
					byte[] data = new byte[is.available()];
					is.read(data);
					byte[] dataData = new byte[isData.available()];
					isData.read(dataData);
					BanDo.tileSet = new HinhAnhCat(LuuTruRMS.sub_470(data, dataData), kichThuocO
							* GiaoDienCoSo.var_30, kichThuocO
							* GiaoDienCoSo.var_30);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try { if (is != null) is.close(); } catch (IOException e) {}
					try { if (isData != null) isData.close(); } catch (IOException e) {}
				}
			}
		}

		
		InputStream is = null;
		if (null != (is = sub_3f6(maBanLoad))) {
			// Rows per map index. soCot is later derived from the file length, so the row count
			// must match the file. Example: 528 bytes on index 20 with 11 rows give 48 columns.
			soHang = 8; 
			switch (maBanLoad - 1) {
			case 9:
				soHang=8;
				break;
			case 10:
				soHang=9;
				break;
			case 17:
				soHang = 6;
				break;
			case 18:
				soHang = 10;
				break;
			case 19:
				soHang=13;
				break;
			case 20:
			case 57:
			case 58:
			case 59:
			case 62:
			case 63:
			case 64:
			case 100:
			case 101:
			case 103:
			case 104:
			case 109:
				soHang=11;
				break;
			case 21:
				soHang = 7;
				break;
			case 25:
				soHang = 7;
				break;
			case 60:
			case 61:
			case 65:
				soHang=5;
				break;
			case 107:
				soHang = 16;
				break;
			case 108:
				soHang = 8;
				break;
			default:
				break;
			}
		}
		// Runs even without a stream; mangO and soCot then keep their previous values.
		napDuLieuBan(is,maBanLoad,true);
		BanDo.var_41 = maBanLoad - 1;
		System.out.println("index: " + var_41);
		// A running map effect is re-added only on maps that have a background entry.
		if (BanDo.maHieuUng != -1&&var_41<maNenBan.length&&maNenBan[var_41]!=-1) {
			Lop_4d19 hieuUng = new Lop_4d19(BanDo.maHieuUng, 0);
			ManHinhChinh.var_f84.addElement(hieuUng);
		}

		khoiTaoBongMay();
		taoHatRoi();
		if (KetNoiServer.layDoiTuong().sub_6b() && GameMidlet.var_887.var_207 != null) {
			sub_9d2(GameMidlet.var_887);

		}
		if(ManHinhChinh.var_11da == 0)
			ManHinhChinh.var_11da=1;
		System.gc();
	}

	/**
	 * Reads the grid from is, one unsigned byte per cell row by row with 255 meaning empty, and
	 * derives loaiO, labels, effects and objects from the tile codes. The byte counters let a
	 * group of equal tiles get its label or effect once, usually on the first cell met.
	 * caiMaVaHieuUng false keeps the caller's loaiO and suppresses some effects. Finally it places
	 * the player and hands the map to the camera.
	 */
	public static void napDuLieuBan(InputStream is, int maBanLoad,boolean caiMaVaHieuUng ) {
		// bộ đếm cho từng loại ô
		short dem128 = 0;
		byte dem129 = 0, dem143 = 0, dem141 = 0, dem144 = 0, dem147 = 0, dem148 = 0, dem149 = 0, dem152 = 0, dem199 = 0, dem142 = 0;
		byte dem175 = 0, dem176 = 0, dem177 = 0, dem191 = 0, dem196 = 0, dem195 = 0, dem197 = 0, dem193 = 0, dem192 = 0, dem194 = 0;
		byte dem63 = 0, dem140 = 0, dem139 = 0, dem102 = 0, dem153 = 0, dem172 = 0, dem173 = 0, dem174 = 0, dem150 = 0, dem127 = 0;
		byte dem151 = 0, dem181 = 0, dem185 = 0, dem186 = 0, dem187 = 0, dem190 = 0, dem200 = 0, dem201 = 0, dem65 = 0, dem202 = 0;
		byte[] masoBienDong = new byte[13];
		demO = 0;
		try {
			if (is != null) {
				// Columns = available() / soHang.
				soCot = (short) (is.available() / soHang);
				mangO = new short[soHang * soCot];
			}
			if(caiMaVaHieuUng)
			{
				loaiO = new short[soHang * soCot];
			}
			for (int i = 0; i < soHang * soCot; i++) {
				if (is != null) {
					mangO[i] = (short) is.read();
					if (mangO[i] == 255)
						mangO[i] = -1;// 255 là ô trống
				}
			}
			// Map index 19 has its own rules: codes below 32 get 80 and others 88. Code 65 gets
			// behaviour 10 and is drawn as tile 1; its second occurrence is drawn as 16 and also
			// sets the player's position and a label.
			if (maBanLoad - 1 == 19) {
				CongVien.var_a8a = new Vector();
				for (int i = 0; i < mangO.length; i++) {
					if (mangO[i] < 32)
						loaiO[i] = 80;
					else
						loaiO[i] = 88;
					if (mangO[i] == 65) {
						loaiO[i] = 10;
						mangO[i] = 1;
						if (dem65 == 1) {
							mangO[i] = 16;
							GameMidlet.var_887.var_14 = GameMidlet.var_887.var_4cc = toaDoX(i) + kichThuocO;
							GameMidlet.var_887.var_77 = GameMidlet.var_887.var_57c = toaDoY(i) + 12;
							themChu(NgonNguGame.var_11d5, toaDoX(i) + kichThuocO / 2, toaDoY(i) + 12);
						}
						dem65++;
					} else if (mangO[i] == 27) {
						ToaDoO o = new ToaDoO();
						o.var_28d = toaDoX(i);
						o.var_2bb = toaDoY(i);
						// Since << binds looser than minus, the n-th entry gets (5 - n%6)*2 + n/6:
						// n 0 gives 10, n 1 gives 8, n 6 gives 11.
						o.thuTu = (short) ((5 - CongVien.var_a8a.size() % 6 << 1) + CongVien.var_a8a.size() / 6);
						CongVien.var_a8a.addElement(o);
					}
				}
				// A fixed character with id -100 is placed at column 26, in the middle of row 8.
				NhanVat chuHon = new NhanVat();
				chuHon.var_14 = chuHon.var_4cc = 26 * kichThuocO;
				chuHon.var_77 = chuHon.var_57c = 8 * kichThuocO + kichThuocO / 2;
				chuHon.var_1f2 = "chu hon";
				chuHon.var_5a = -100;
				chuHon.sub_252(new Lop_445f((short) 2480));
				chuHon.var_7b2 = chuHon.var_5c7 = SinhVat.var_74e;
				var_3a4.addElement(chuHon);
			} else if (maBanLoad - 1 == 107) {
				// Map index 107: each code-61 cell adds a character when sub_1b2(2) returns 1,
				// copying var_207 from an entry of SongBai.sub_31().var_ea7. Codes 59 and 60 add
				// ground objects, and loaiO keeps its freshly allocated values.
				for (int i = 0; i < soHang * soCot; i++) {
					if (mangO[i] == 61 && LuuTruRMS.sub_1b2(2) == 1) {
						NhanVat nv = new NhanVat();
						nv.var_207 = ((NhanVat) SongBai.sub_31().var_ea7
								.elementAt(LuuTruRMS.sub_1b2(SongBai.sub_31().var_ea7.size()))).var_207;
						nv.var_14 = nv.var_4cc = toaDoX(i) + 12;
						nv.var_77 = nv.var_57c = toaDoY(i) + 12;
						nv.var_709 = 2;
						nv.var_160 = 9;
						var_3a4.addElement(nv);
					}
					if (mangO[i] == 59) {
						var_348.addElement(new Lop_155c(1084, toaDoX(i) + kichThuocO, toaDoY(i)));
					} else if (mangO[i] == 60) {
						var_348.addElement(new Lop_155c(1085, toaDoX(i) + kichThuocO, toaDoY(i)));
					}
				}
			} else {
				// Other maps first get a default code per cell. -4 and -5 come from taiLaiBan and
				// give 80 and 88, while -3 and -6 keep the loaiO already set. Later tests override
				// earlier ones, so 44 to 55 and 111, 112 end as 80.
				for (int i = 0; i < soHang * soCot; i++) {
					// phân loại ô theo mã hình
					if (mangO[i] == -4) {
						loaiO[i] = 80;
					} else if (mangO[i] == -5) {
						loaiO[i] = 88;
					} else if (mangO[i] != -3 && mangO[i] != -6) {
						if (mangO[i] >= 120 && mangO[i] <= 123)
							loaiO[i] = 80;
						else if (mangO[i] >= 114 && mangO[i] <= 119)
							loaiO[i] = 80;
						else if (mangO[i] == 67 || mangO[i] == 85)
							loaiO[i] = 92;
						else if (mangO[i] >= 20 && mangO[i] <= 23)
							loaiO[i] = 79;
						else if (mangO[i] < 7)
							loaiO[i] = 80;
						else
							loaiO[i] = 88;
						if (mangO[i] >= 44 && mangO[i] <= 55)
							loaiO[i] = 80;
						// Code 62 gets 56 except on map indices 62, 100, 101, 103 and 104.
						if (mangO[i] == 62 && maBanLoad - 1 != 62 && maBanLoad - 1 != 101 && maBanLoad - 1 != 104
								&& maBanLoad - 1 != 103 && maBanLoad - 1 != 100 && maBanLoad - 1 != 101)
							loaiO[i] = 56;
						if (mangO[i] == 111 || mangO[i] == 112)
							loaiO[i] = 80;
					}
					// Special codes are processed when a stream was read or GameMidlet.var_744 is
					// not 11.
					if (is != null || GameMidlet.var_744 != 11) {
						switch (mangO[i]) {
						case -1:
							loaiO[i] = 88;
							break;
						case 24:
						case 25:
						case 26:
							if (caiMaVaHieuUng)
								themHieuUngO(845, toaDoX(i) + 11, toaDoY(i));
							break;
						case 27:
							if (caiMaVaHieuUng)
								themHieuUngO(844, toaDoX(i) + 11, toaDoY(i) + 1);
							break;
						case 28:
							if (caiMaVaHieuUng) {
								// Without KetNoiServer.sub_6b(), code 28 is drawn as tile 4 and
								// gets no effect.
								if (!KetNoiServer.layDoiTuong().sub_6b()) {
									mangO[i] = 4;
									break;
								}
								themHieuUngO(0, toaDoX(i) + kichThuocO / 2, toaDoY(i) + kichThuocO - 2);
							}
							break;
						case 63:
						case 65:
							if (maBanLoad - 1 != 101 && maBanLoad - 1 != 104 && maBanLoad - 1 != 103
									&& maBanLoad - 1 != 100 && maBanLoad - 1 != 101) {
								loaiO[i] = 56;
								themNhanDoan(i, dem63++, 0);
								if (maBanLoad - 1 == 57 || maBanLoad - 1 == 62)
									themChu(NgonNguGame.var_11d5, toaDoX(i) - 12, toaDoY(i) + 12);
								else if (maBanLoad - 1 == 58 || maBanLoad - 1 == 63)
									themChu(NgonNguGame.var_11d5, toaDoX(i) + 12, toaDoY(i) + 36);
								else
									themChu(NgonNguGame.var_11d5, toaDoX(i) - 12, toaDoY(i) + 12);
							}
							break;
						case 97:
							loaiO[i] = 54;
							break;
						case 98:
							loaiO[i] = 29;
							themVatThe(846, i);
							if (maBanLoad - 1 == 108 || maBanLoad - 1 == 109)
								mangO[i] = 56;
							break;
						case 102: {
							loaiO[i] = 92;
							NhiemVuNPC.var_e7d.addElement(new ToaDoO(toaDoX(i) + kichThuocO / 2,
									toaDoY(i) + kichThuocO));
							ToaDoO o = new ToaDoO(-20, toaDoY(i) + kichThuocO);
							// Entries start at x -20 or at (width+20)/var_30 by parity of dem102,
							// and maBanLoad 66 decides which parity gets the right-hand value.
							if (dem102 % 2 == (maBanLoad == 66 ? 0 : 1))
								o.var_28d = (ManHinhChinh.var_b27 + 20) / GiaoDienCoSo.var_30;
							NhiemVuNPC.var_eac.addElement(o);
							dem102++;
							break;
						}
						case 110:
							NongTrai.ownerNamePos = new ToaDoO(toaDoX(i) - kichThuocO + 8, toaDoY(i) - 2);
							themHieuUngO(847, toaDoX(i) + 11, toaDoY(i));
							break;
						case 127:
							if (dem127 == 0) {
								themHieuUngO(830, toaDoX(i) + 36, toaDoY(i) + kichThuocO - 2);
								themNhanDoan(i, dem127++, 2);
							}
							// datO sets the behaviour code and the drawn replacement tile in one
							// step.
							datO(i, (byte) 108, 96);
							break;
						case 128:
							if (dem128 == 0) {
								themVatThe(828, i);
								themNhanDoan(i, (byte) dem128++, 2);
							}
							datO(i, (byte) 55, 5);
							// The drawn tile is copied from the cell directly below, so codes 128,
							// 141 and 143 need a row beneath them.
							mangO[i] = mangO[i + soCot];
							break;
						case 129:
						case 160:
							if (dem129 == 0) {
								if (maBanLoad - 1 == 17)
									themVatThe(836, i);
								else
									themVatThe(829, i);
								themNhanDoan(i, dem129++, 2);
							}
							datO(i, (byte) (mangO[i] == 129 ? 57 : 62), 96);
							break;
						case 130:
						case 131:
						case 132:
						case 133:
						case 134:
						case 135:
						case 136:
						case 137:
						case 138: {
							// Codes 130 to 138 give behaviour 0 to 8, each with its own label
							// counter in masoBienDong; 133 gives 3.
							int loai = mangO[i] - 130;
							themNhanDoan(i, masoBienDong[loai]++, 0);
							datOHang(i, (byte) loai);
							break;
						}
						case 139:
							loaiO[i] = -1;
							themNhanDoan(i, dem139++, 0);
							// This holds only on the very first load, while banHienTai is still
							// -1, and never for maBanLoad 21 or maps without a background.
							if (var_41 == -1 && maBanLoad != 21 && anhNenTile != null) {
								Lop_17c8.var_283 = new ToaDoO(toaDoX(i) + kichThuocO / 2,
										toaDoY(i) - kichThuocO / 2);
								tuongTac.sub_f((byte) 1);
							}
							// The special cell shows its neighbour's tile.
							saoChepO(i, mangO);
							break;
						case 140:
							themNhanDoan(i, dem140, 0);
							datO(i, (byte) 25, 55);
							dem140 += 2;
							break;
						case 141:
							if (dem141 == 0) {
								themVatThe(840, i);
								themNhanDoan(i, dem141++, 0);
							}
							datO(i, (byte) 24, 5);
							mangO[i] = mangO[i + soCot];
							break;
						case 142: {
							datO(i, (byte) 80, 7);
							int cot = i % soCot;
							// Records column and row of each code-142 cell in encounter order.
							NongTrai.sub_51().farmAreas[dem142] = new ToaDoO(cot, i / soCot, 0);
							dem142++;
							break;
						}
						case 143:
							if (dem143 == 0) {
								themVatThe(831, i);
								themNhanDoan(i, dem143++, 2);
							}
							datO(i, (byte) 52, 51);
							mangO[i] = mangO[i + soCot];
							break;
						case 144:
							if (dem144 == 0) {
								themVatThe(841, i);
								themNhanDoan(i, dem144++, 2);
							}
							datO(i, (byte) 53, 5);
							break;
						case 145:
							themNhanDoan(i, demO++, 0);
							// Behaviour for code 145: 17 on index 109 or when index 57 is entered
							// from 17, 23 when coming from 23, and 9 otherwise.
							if (maBanLoad - 1 == 109 || (maBanLoad - 1 == 57 && var_41 == 17)) {
								datO(i, (byte) 17, -1);
							} else if (var_41 == 23) {
								datO(i, (byte) 23, -1);
							} else {
								datO(i, (byte) 9, -1);
								if (maBanLoad - 1 == 100)
									mangO[i] = 47;
							}
							break;
						case 147:
						case 161:
							if (dem147 == 0) {
								themVatThe(832, i);
								themNhanDoan(i, dem147++, 2);
							}
							datO(i, (byte) (mangO[i] == 147 ? 58 : 63), 96);
							break;
						case 148:
						case 162:
							if (dem148 == 0) {
								if (maBanLoad == 18)
									themHieuUngO(836, toaDoX(i) + 24, toaDoY(i) + kichThuocO - 2);
								else
									themHieuUngO(833, toaDoX(i) + 48, toaDoY(i) + kichThuocO - 2);
								themNhanDoan(i, dem148++, 2);
							}
							datO(i, (byte) (mangO[i] == 148 ? 59 : 64), 96);
							break;
						case 149:
							if (dem149 == 0) {
								themVatThe(834, i);
								// The label is added only on the player's own farm, where the
								// player's var_5a equals NongTrai.var_75.
								if (GameMidlet.var_887.var_5a == NongTrai.farmId)
									themNhanDoan(i, dem149, 2);
								dem149++;
							}
							datO(i, (byte) 28, 4);
							break;
						case 150:
							if (dem150 == 0)
								themVatThe(842, i);
							datO(i, (byte) 93, 0);
							if (maBanLoad == 26)
								mangO[i] = 4;
							dem150++;
							break;
						case 151:
							if (dem151 == 0)
								themVatThe(843, i);
							datO(i, (byte) 78, 0);
							dem151++;
							break;
						case 152:
							if (dem152 == 0)
								themVatThe(835, i);
							datO(i, (byte) 81, maBanLoad - 1 == 25 ? 55 : 0);
							dem152++;
							break;
						case 153:
							if (dem153 == 0)
								themNhanDoan(i, dem153++, 0);
							datOHang(i, (byte) 11);
							break;
						case 155:
							datO(i, (byte) 80, 55);
							// Codes 155 and 156 become 84 or 85 only while the counters in
							// Lop_160e or Lop_2f30 are positive. Effect ids -5 and -6 are not
							// positive, so themHieuUngO builds Lop_384a for them.
							if (Lop_160e.var_f7 > 0) {
								datO(i, (byte) 84, 112);
								themHieuUngO(-5, toaDoX(i) + kichThuocO / 2, toaDoY(i) + kichThuocO / 2);
								Lop_160e.var_4f = new ToaDoO(toaDoX(i) + kichThuocO / 2, toaDoY(i) + kichThuocO / 2);
							}
							break;
						case 156:
							datO(i, (byte) 80, 5);
							if (Lop_2f30.var_2d9 > 0) {
								datO(i, (byte) 85, 5);
								themHieuUngO(-6, toaDoX(i) + kichThuocO / 2, toaDoY(i) + kichThuocO / 2);
								Lop_2f30.var_299 = new ToaDoO(toaDoX(i) + kichThuocO / 2, toaDoY(i) + kichThuocO / 2);
							}
							break;
						case 157:
							datO(i, (byte) 80, 111);
							Lop_160e.var_8f = new ToaDoO(toaDoX(i) + kichThuocO / 2, toaDoY(i) + kichThuocO / 2);
							break;
						case 158:
							datO(i, (byte) 80, 5);
							if (Lop_28ee.var_240 > 0)
								Lop_28ee.var_24d = new ToaDoO(toaDoX(i) + kichThuocO / 2, toaDoY(i) + kichThuocO / 2);
							break;
						case 159: {
							int nen = 4;
							// Tile drawn under code 159: 5 on index 25, 47 on 108 and 109, 0 on
							// 13, and 4 elsewhere.
							if (maBanLoad - 1 == 25)
								nen = 5;
							else if (maBanLoad - 1 == 108 || maBanLoad - 1 == 109)
								nen = 47;
							else if (maBanLoad - 1 == 13)
								nen = 0;
							datO(i, (byte) 89, nen);
							themVatThe(848, i);
							break;
						}
						case 163:
							themNhanDoan(i, demO++, 0);
							datO(i, (byte) 12, -1);
							break;
						case 164:
							themNhanDoan(i, masoBienDong[9], 0);
							masoBienDong[9]++;
							datO(i, (byte) 13, 6);
							break;
						case 165:
							themNhanDoan(i, masoBienDong[10], 0);
							datO(i, (byte) 14, 0);
							masoBienDong[10]++;
							break;
						case 166:
							themNhanDoan(i, masoBienDong[11], 0);
							datO(i, (byte) 15, 0);
							masoBienDong[11]++;
							break;
						case 167:
							themNhanDoan(i, masoBienDong[12], 0);
							masoBienDong[12]++;
							datO(i, (byte) 16, 43);
							break;
						case 172:
							datO(i, (byte) 88, 96);
							if (dem172 % 3 == 0)
								themHieuUngO(836, toaDoX(i) + 37, toaDoY(i) + kichThuocO);
							dem172++;
							break;
						case 173:
							datO(i, (byte) 88, 96);
							if (dem173 % 4 == 0)
								themHieuUngO(837, toaDoX(i) + 48, toaDoY(i) + kichThuocO);
							dem173++;
							break;
						case 174:
							datO(i, (byte) 88, 96);
							if (dem174 % 4 == 0)
								themHieuUngO(838, toaDoX(i) + 48, toaDoY(i) + kichThuocO);
							dem174++;
							break;
						case 175:
							themNhanDoan(i, dem175++, 0);
							datO(i, (byte) 68, 96);
							break;
						case 176:
							themNhanDoan(i, dem176++, 0);
							datO(i, (byte) 69, 96);
							break;
						case 177:
							themNhanDoan(i, dem177++, 0);
							datO(i, (byte) 70, 96);
							break;
						case 178:
							if (dem127 == 0) {
								themHieuUngO(830, toaDoX(i) + kichThuocO, toaDoY(i) + kichThuocO - 2);
								themNhanDoan(i, dem127++, 2);
							}
							datO(i, (byte) 109, 96);
							break;
						case 179:
							if (dem177 == 0) {
								themNhanDoan(i, dem177++, 2);
								themVatThe(837, i);
							}
							datO(i, (byte) 18, 96);
							break;
						case 180:
							themNhanDoan(i, dem177++, 0);
							datO(i, (byte) 17, 77);
							if (maBanLoad - 1 == 101)
								mangO[i] = 0;
							break;
						case 181:
							if (maBanLoad - 1 != 101 && maBanLoad - 1 != 104 && maBanLoad - 1 != 103
									&& maBanLoad - 1 != 100 && maBanLoad - 1 != 101) {
								if (dem181 == 0)
									themChu(NgonNguGame.var_11d5, toaDoX(i) + kichThuocO / 2,
											toaDoY(i) + kichThuocO / 2);
								dem181++;
								datO(i, (byte) 56, 46);
							}
							break;
						case 182:
							NongTrai.var_846 = new ToaDoO(toaDoX(i), toaDoY(i));
							datO(i, (byte) 80, 39);
							break;
						case 183:
							NongTrai.var_85f = new ToaDoO(toaDoX(i) + 24, toaDoY(i) + 24);
							datO(i, (byte) 88, 13);
							break;
						case 184:
							break;
						case 185:
							// With maBanLoad 18, the second cell gets an effect and the third a
							// label. Elsewhere the counter advances twice per cell, so the first
							// cell of a run is labelled. The default branch resets the counter on
							// any other code, so each run starts afresh.
							if (dem185 == 1 && maBanLoad == 18)
								themHieuUngO(975, toaDoX(i) + 24, toaDoY(i) + 24);
							if (maBanLoad == 18) {
								datO(i, (byte) 71, 43);
								if (dem185 == 2)
									themChu(NgonNguGame.var_11d5, toaDoX(i), toaDoY(i) + 25);
							} else {
								themNhanDoan(i, dem185++, 0);
								datO(i, (byte) 71, 47);
							}
							dem185++;
							break;
						case 186:
							dem186++;
							if (dem186 == 3)
								themChu(NgonNguGame.var_11d5, toaDoX(i), toaDoY(i) + 24);
							datO(i, (byte) 94, 17);
							if (dem186 == 2)
								themHieuUngO(974, toaDoX(i) + 24, toaDoY(i) + 24);
							break;
						case 187:
							// Codes 187 and 188 become 95 and 96 only on the player's own farm;
							// elsewhere they become 80.
							if (dem187 == 0 && NongTrai.farmId == GameMidlet.var_887.var_5a) {
								var_348.addElement(new Lop_384a(-10, toaDoX(i) + 20, toaDoY(i) + 20,
										NongTrai.var_3e0.getWidth()));
							}
							dem187++;
							datO(i, (byte) (NongTrai.farmId == GameMidlet.var_887.var_5a ? 95 : 80), 4);
							break;
						case 188:
							if (NongTrai.farmId == GameMidlet.var_887.var_5a) {
								var_348.addElement(new Lop_384a(-10, toaDoX(i) + 20, toaDoY(i) + 20,
										NongTrai.var_3e0.getWidth()));
							}
							datO(i, (byte) (NongTrai.farmId == GameMidlet.var_887.var_5a ? 96 : 80), 4);
							break;
						case 189:
							// Positions NongTrai.var_c57 in the cell and adds that object itself
							// to the ground list.
							NongTrai.var_c57.var_14 = toaDoX(i) + 12;
							NongTrai.var_c57.var_77 = toaDoY(i) + 12;
							if (GameMidlet.var_887.var_5a == NongTrai.farmId)
								loaiO[i] = 97;
							mangO[i] = 4;
							var_348.addElement(NongTrai.var_c57);
							break;
						case 190:
							loaiO[i] = 98;
							mangO[i] = 4;
							if (dem190 == 0) {
								themHieuUngO(1029, toaDoX(i) + 36, toaDoY(i) + 20);
								NongTrai.var_1199 = toaDoX(i) + 26;
								NongTrai.var_11b8 = toaDoY(i) + 10;
								if (NongTrai.farmId == GameMidlet.var_887.var_5a)
									themChu(NgonNguGame.var_11d5, toaDoX(i) + 36, toaDoY(i) + 24);
							}
							dem190++;
							break;
						case 191:
							loaiO[i] = 23;
							if (maBanLoad - 1 == 104) {
								mangO[i] = 0;
								if (dem191 == 1)
									themChu(NgonNguGame.var_11d5, toaDoX(i) + 12, toaDoY(i) + 12);
							} else {
								// Alternate cells draw tiles 46 and 44.
								if (dem191 % 2 == 0)
									mangO[i] = 46;
								else
									mangO[i] = 44;
								if (dem191 == 1)
									themChu(NgonNguGame.var_11d5, toaDoX(i) + 24, toaDoY(i) + 12);
							}
							dem191++;
							break;
						case 192:
							loaiO[i] = 99;
							mangO[i] = 4;
							if (dem192 == 0)
								themHieuUngO(1034, toaDoX(i) + 36, toaDoY(i) + 24);
							dem192++;
							break;
						case 193:
							loaiO[i] = 100;
							mangO[i] = 4;
							if (dem193 == 1) {
								themHieuUngO(1032, toaDoX(i) + 24, toaDoY(i) + 24);
								themChu(NgonNguGame.var_11d5, toaDoX(i) + 24, toaDoY(i) + 30);
							}
							dem193++;
							break;
						case 194:
							loaiO[i] = 106;
							mangO[i] = 4;
							if (dem194 == 0)
								themHieuUngO(1030, toaDoX(i) + 24, toaDoY(i) + 24);
							dem194++;
							break;
						case 195:
							loaiO[i] = 102;
							mangO[i] = 4;
							if (dem195 == 1)
								themHieuUngO(1037, toaDoX(i) + 24, toaDoY(i) + 24);
							dem195++;
							break;
						case 196:
							loaiO[i] = 103;
							mangO[i] = 4;
							if (dem196 == 1) {
								themHieuUngO(1035, toaDoX(i) + 24, toaDoY(i) + 24);
								themChu(NgonNguGame.var_11d5, toaDoX(i) + 24, toaDoY(i) + 30);
							}
							dem196++;
							break;
						case 197:
							loaiO[i] = 104;
							mangO[i] = 4;
							if (dem197 == 1) {
								themHieuUngO(1033, toaDoX(i) + 12, toaDoY(i) + 24);
								themChu(NgonNguGame.var_11d5, toaDoX(i) + 24, toaDoY(i) + 30);
							}
							dem197++;
							break;
						case 198:
							loaiO[i] = 105;
							mangO[i] = 4;
							themHieuUngO(1036, toaDoX(i) + 12, toaDoY(i) + 20);
							break;
						case 199:
							loaiO[i] = 101;
							mangO[i] = 4;
							if (dem199 == 1) {
								themHieuUngO(1031, toaDoX(i) + 24, toaDoY(i) + 24);
								themChu(NgonNguGame.var_11d5, toaDoX(i) + 24, toaDoY(i) + 30);
							}
							dem199++;
							break;
						case 200:
							loaiO[i] = 107;
							if (dem200 == 1) {
								themHieuUngO(1075, toaDoX(i) + 24, toaDoY(i) + 24);
								themChu(NgonNguGame.var_11d5, toaDoX(i) + 24, toaDoY(i) + 30);
							}
							dem200++;
							mangO[i] = 5;
							break;
						case 201:
							loaiO[i] = 19;
							mangO[i] = 5;
							if (dem201 == 1) {
								themHieuUngO(1094, toaDoX(i) + 24, toaDoY(i) + 20);
								themChu(NgonNguGame.var_11d5, toaDoX(i) + 24, toaDoY(i) + 30);
							}
							dem201++;
							break;
						case 202:
							datO(i, (byte) 88, 96);
							if (dem202 % 4 == 0)
								themHieuUngO(4, toaDoX(i) + (kichThuocO << 1), toaDoY(i) + kichThuocO);
							dem202++;
							break;
						case 203:
							themNhanDoan(i, dem181++, 0);
							datO(i, (byte) 110, 96);
							break;
						case 204:
							mangO[i] = 43;
							loaiO[i] = 10;
							if (dem201 == 1)
								themChu(NgonNguGame.var_11d5, toaDoX(i), toaDoY(i) + 30);
							dem201++;
							break;
						default:
							// Any unlisted code resets the run counters for 185 and 139.
							dem185 = 0;
							dem139 = 0;
							break;
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Adds server-defined objects and menu cells, then sorts the ground list once for
		// everything added above.
		napNguonSinh(maBanLoad);
		sub_7a3(var_348);
	// Index 24 when it is not the player's own farm is treated as 53 for entry matching.
	if(BanDo.var_41 == 24 && NongTrai.farmId!= GameMidlet.var_887.var_5a)
			BanDo.var_41 = 53;
		// The entry code is the index of the map being left, because the caller updates banHienTai
		// only after this call. In event mode banDich is used instead.
		int loaiDich=BanDo.var_41;
		if(BanDo.var_41 != -1&& kieuSuKien!=-1)
			loaiDich=banDich;
		// đặt nhân vật ở ô cửa vào
		if(maBanLoad -1 != 19)
			for (int c = 0; c < loaiO.length; c++) {
				int loai = c % soCot;
				int tren = c / soCot;
				// The first cell in scan order whose code matches decides. The player moves to the
				// point timViTriO returns, or stays put if it returns null.
				if (loaiO[loai + tren * soCot] == (short) loaiDich) {
					ToaDoO vt = timViTriO(c);
					if (vt != null) {
						GameMidlet.var_887.var_14 = vt.var_28d;
						GameMidlet.var_887.var_77 = vt.var_2bb;
					}
					break;
				}
			}
		// Map number 60 uses a fixed start at x 150 on the last row.
		if(maBanLoad == 60)
		{
			GameMidlet.var_887.var_14=150;
			GameMidlet.var_887.var_77=soHang*kichThuocO-kichThuocO;
		}
		// A tapped event code becomes the entry code for later event-mode loads.
		if(ketQuaCamO!=-1)
			banDich=ketQuaCamO;
		// The camera follows the player and is told the map number.
		OngKinhCamera.sub_2a().var_3ae = GameMidlet.var_887;
		OngKinhCamera.sub_2a().sub_79(maBanLoad);

		if(ManHinhChinh.var_1179)
		{
			GameMidlet.var_887.sub_869();
		}
	}
	/**
	 * Finds a standing point beside the run of equal codes starting at cell i. A horizontal run
	 * gives its centre one tile below (one above on the last row). A vertical run gives its middle
	 * one tile right in column 0 and one tile left elsewhere. Example: columns 2 to 4 in row 3
	 * give x 48+36 = 84 and y 72+12+24 = 108. A lone cell yields null.
	 */
	private static ToaDoO timViTriO(int i) {
		if (i + 1 < loaiO.length && loaiO[i] == loaiO[i + 1]) {
			for (int k = i; k < loaiO.length; k++) {
				if (k + 1 >= loaiO.length || loaiO[k] != loaiO[k + 1]) {
					int c = BanDo.kichThuocO;
					if (i / soCot == soHang - 1)
						c = -BanDo.kichThuocO;

					return new ToaDoO(
							toaDoX(i) + (k - i + 1) * BanDo.kichThuocO / 2,
							toaDoY(i) + BanDo.kichThuocO / 2 + c);

				}
			}
		}
		else if ((i + soCot) < loaiO.length && loaiO[i] == loaiO[i + soCot]) {
			for (int k = i; k < loaiO.length; k+=soCot) {
				if(k + soCot >= loaiO.length || loaiO[k]!=loaiO[k+soCot])
				{
					int c=-BanDo.kichThuocO;
					if(i%soCot==0)
						c=BanDo.kichThuocO;
					return new ToaDoO(toaDoX(i) + BanDo.kichThuocO
							/ 2+c, toaDoY(i) + ((k-i)/soCot + 1) * BanDo.kichThuocO / 2);
				}
			}
		}
		return null;
	}

	/**
	 * Adds an effect to the ground list at pixel coordinates: positive ids become Lop_155c, zero
	 * and negative ids Lop_384a. Nothing is added in event mode, and no sort happens here.
	 */
	public static void themHieuUngO(int hieuUng, int toaDoCotTinhTheoPixel,
			int toaDoHangTinhTheoPixel) {
		if(kieuSuKien!=-1)
			return;
		Lop_384a hieu;
		if (hieuUng > 0)
			hieu = new Lop_155c(hieuUng, toaDoCotTinhTheoPixel,
					toaDoHangTinhTheoPixel);
		else
			hieu = new Lop_384a(hieuUng, toaDoCotTinhTheoPixel,
					toaDoHangTinhTheoPixel,0);
		var_348.addElement(hieu);
	}

	/**
	 * Places the object over the middle of the horizontal run starting at cell i (doDaiNhom gives
	 * half its pixel length), 4 above the cell's bottom edge.
	 */
	private static void themVatThe(int hieuUng, int i) {
		if(kieuSuKien!=-1)
			return;
		Lop_155c hieu = new Lop_155c(hieuUng, toaDoX(i)
				+ doDaiNhom(i, mangO), toaDoY(i) + kichThuocO-4);
		var_348.addElement(hieu);
	}

	/**
	 * Left x of a cell: column times tile size; with soCot 60, i 65 gives 5*24 = 120.
	 */
	private static int toaDoX(int i) {

		return i % soCot * kichThuocO;
	}

	/**
	 * Top y of a cell: row times tile size; with soCot 60, i 65 gives 24.
	 */
	private static int toaDoY(int i) {
		return i / soCot * kichThuocO;
	}

	/**
	 * oCamGiac is the behaviour code and oNen the drawn tile, where -1 leaves the cell blank.
	 */
	private static void datO(int i, byte oCamGiac, int oNen) {
		loaiO[i] = (short) oCamGiac;
		mangO[i] = (short) oNen;
	}

	// dat hang 3 lam hang rao
	private static void datOHang(int i, byte oCamGiac) {
		loaiO[i] = (short) oCamGiac;
		// Top-row cells are drawn as 43 and all others as 6.
		if(i/soCot==0)
			mangO[i]=43;
		else
		mangO[i] = 6;
	}

	/**
	 * Marks a cell with 51, which choPhepDi always accepts; column and row must lie inside the
	 * grid.
	 */
	public static void sub_66b(int toaDoCot, int toaDoHang) {
		loaiO[toaDoHang * soCot + toaDoCot] = ((byte) 51);
	}

	/**
	 * Labels reach the ground list only while KetNoiServer var_68d is set.
	 */
	private static void themChu(String str, int toaDoCot, int toaDoHang) {
		if(KetNoiServer.layDoiTuong().var_68d)
		var_348.addElement(new Lop_1cec(str, toaDoCot, toaDoHang));
	}

	/**
	 * Linear search of dsMauChinh by var_55, returning the first match or null; dsMauChinh must be
	 * non-null.
	 */
	public static Lop_745 sub_6c1(int hinhNen)
	{
			int size = dsMauChinh.size();
		for (int i = 0; i < size; i++) {
			Lop_745 nenMau = (Lop_745) dsMauChinh.elementAt(i);
			if (nenMau.var_55 == hinhNen) {
				return nenMau;
			}

		}
		return null;
	}

	/**
	 * Applies pending items from dsDuLieuMoi. Each item stamps its template's cells into loaiO and
	 * adds a copy at pixel coordinates (tile position times kichThuocO) to the ground list, which
	 * is sorted once at the end. Does nothing until both lists exist.
	 */
	public static void sub_6eb()
	{
		if (dsDuLieuMoi==null||dsMauChinh == null)
			return;
		
		for (int i = 0; i < dsDuLieuMoi.size(); i++) {
			Lop_2192 tt = (Lop_2192) dsDuLieuMoi.elementAt(i);
			Lop_745 tile = sub_6c1(tt.var_22a);
			capNhatLop(tt, tile);
			Lop_2192 tt2=new Lop_2192(tt.var_2a7,tt.var_14*kichThuocO,tt.var_77*kichThuocO,tt.var_1aa,tt.var_22a);
			tt2.var_2ba=tt.var_2ba;
			var_348.addElement(tt2);
		}
		BanDo.sub_7a3(var_348);
	}
	/**
	 * Adds the DuLieuGame.var_694 objects whose var_2a7 equals the map number and stamps their
	 * cells. Then each DuLieuGame.var_6b3 point for this map gets code 83 and a label with the
	 * entry's var_326; points outside the grid get the label only.
	 */
	private static void napNguonSinh(int banCanLoad) {
		for (int i = 0; i < DuLieuGame.var_694.size(); i++) {
			Lop_2192 lop = ((Lop_2192) DuLieuGame.var_694.elementAt(i));
			if (lop.var_2a7 != banCanLoad)
				continue;	
			capNhatLop(lop, DuLieuGame.sub_6ae(lop.var_22a));
			var_348.addElement(new Lop_2192(lop.var_2a7,lop.var_14*kichThuocO,lop.var_77*kichThuocO,lop.var_1aa,lop.var_22a));
		}
		if(DuLieuGame.var_6b3!=null)
			for (int i = 0; i < DuLieuGame.var_6b3.size(); i++) {
				Lop_2cf9 lop = ((Lop_2cf9) DuLieuGame.var_6b3
						.elementAt(i));
				for (int j = 0; j < lop.var_4b8.size(); j++) {
						ToaDoO oNhanDoan = ((ToaDoO) lop.var_4b8
								.elementAt(j));
					if (oNhanDoan.var_38b == banCanLoad) {
						if(oNhanDoan.var_2bb * soCot + oNhanDoan.var_28d >=0 && oNhanDoan.var_2bb * soCot + oNhanDoan.var_28d <loaiO.length)
						loaiO[oNhanDoan.var_2bb * soCot + oNhanDoan.var_28d] = 83;// gan co che hien menu
						themChu(lop.var_326, oNhanDoan.var_28d
								* kichThuocO + kichThuocO / 2,
								oNhanDoan.var_2bb * kichThuocO
										+ kichThuocO / 2);

					}
				}
			}
	}

	/**
	 * Clouds exist only by day: four of them at camera x plus twenty times sub_1b2(width/20 + 5),
	 * with y -110 minus ten times sub_1b2(3). At night cacBongMay stays null and both update and
	 * drawing skip it.
	 */
	private void khoiTaoBongMay() {
		cacBongMay = null;
		if (buoiNgay != 1) {
			cacBongMay = new ToaDoO[4];
			for (int i = 0; i < cacBongMay.length; i++) {
				int x = OngKinhCamera.sub_2a().var_76 + LuuTruRMS.sub_1b2(ManHinhChinh.var_b27 / 20 + 5) * 20;
				int y = -110 - LuuTruRMS.sub_1b2(3) * 10;
				cacBongMay[i] = new ToaDoO(x, y);
			}
			LuuTruRMS.sub_465();
		}
	}

	/**
	 * Sorts in place by ascending var_77 with an exchange sort, where position i swaps with any
	 * later entry of smaller var_77. It is O(n²), not stable, and returns the same Vector; an
	 * exception stops it midway without notice. Example: 30, 10, 20 becomes 10, 30, 20 after pass
	 * 0 and 10, 20, 30 after pass 1.
	 */
	public static Vector sub_7a3(Vector dsVatThe) {
		try {
			int size = dsVatThe.size();
			for (int i = 0; i < size-1; i++) {
				ThucTheCoSo tt = (ThucTheCoSo) dsVatThe.elementAt(i);
				for (int k = i+1; k < size; k++) {
					ThucTheCoSo tt2 = (ThucTheCoSo) dsVatThe.elementAt(k);
					if (tt.var_77 > tt2.var_77) {
						// chuyen vi tri
						dsVatThe.setElementAt(tt, k);
						dsVatThe.setElementAt(tt2, i);
						tt = tt2;
					}
				}
			}
		} catch (Exception ex) {

		}
		return dsVatThe;
	}

	/**
	 * Empties the per-map lists. The effect and source lists become null, so every reader checks
	 * them for null.
	 */
	private static void xoaDanhSachBan() {
		ManHinhChinh.var_f84.removeAllElements();
		var_348.removeAllElements();
		var_3a4.removeAllElements();
		dsVatTheTren.removeAllElements();
		
		dsHieuUngNoi = null;
		dsHieuUngTren = null;
		dsNguonSinh = null;
		System.gc();
	}

	/**
	 * 80 and 51 always pass; 79, 81, 92 and 67 pass only while the player's var_68c is -5. Off-map
	 * points give -2 and fail.
	 */
	public static boolean sub_846(int touchX, int touchY) {
		
		int ma=sub_885(touchX, touchY);
		if(ma == 80 ||ma==51)
		return true;
		else if( GameMidlet.var_887.var_68c ==-5)
		{
			if(ma == 79|| ma == 81 || ma == 92 || ma == 67)
			return true;
		}
		return false;
	}

	/**
	 * Maps pixel coordinates to the cell's behaviour code at row*soCot + column, or returns -2 off
	 * the map. Example: soCot 60, x 50, y 30 give 1*60 + 2 = 62. The index bounds also catch rows
	 * above or below the grid.
	 */
	public static int sub_885(int toaDoCotTinhTheoPixel,
			int toaDoHangTinhTheoPixel) {
		return (toaDoCotTinhTheoPixel >= 0
				&& toaDoCotTinhTheoPixel <= soCot * kichThuocO
				&& (toaDoHangTinhTheoPixel / kichThuocO * soCot)
						+ toaDoCotTinhTheoPixel
						/ kichThuocO >= 0
				&& (toaDoHangTinhTheoPixel / kichThuocO * soCot)
						+ toaDoCotTinhTheoPixel / kichThuocO < loaiO.length) ? loaiO[(toaDoHangTinhTheoPixel / kichThuocO * soCot)
				+ toaDoCotTinhTheoPixel / kichThuocO]
				: -2;
	}
	/**
	 * Returns the cell index that layLoaiO reads, or -1 when out of range.
	 */
	public static int chiSoO(int toaDoCotTinhTheoPixel,
			int toaDoHangTinhTheoPixel) {
		return (toaDoCotTinhTheoPixel >= 0
				&& toaDoCotTinhTheoPixel <= soCot * kichThuocO
				&& (toaDoHangTinhTheoPixel / kichThuocO * soCot)
						+ toaDoCotTinhTheoPixel
						/ kichThuocO < loaiO.length) ? (toaDoHangTinhTheoPixel / kichThuocO * soCot)
				+ toaDoCotTinhTheoPixel / kichThuocO
				: -1;
	}
	

	/**
	 * Finds a var_160 0 entry whose var_5a equals the given id, or null.
	 */
	public static NhanVat sub_900(int mienMaSo) {
		for (int i = 0; i < var_3a4.size(); i++) {
			ThucTheCoSo nv = (ThucTheCoSo) var_3a4.elementAt(i);
			if (nv.var_160 == 0&&((SinhVat)nv).var_5a==mienMaSo)
				return (NhanVat)nv;
		}
		return null;
	}
	
	
	/**
	 * Sets var_86 on every running effect in var_f84 and adds a new effect unless the code is -1.
	 * The code is stored for taiBan and taoHatRoi.
	 */
	public static void datMaHieuUng(byte maHieuUng)
	{
		//an het
		for(int i=0;i<ManHinhChinh.var_f84.size();i++){
			((Lop_2d2d)ManHinhChinh.var_f84.elementAt(i)).var_86=true;
		}
		if(maHieuUng!=-1)
		{
			Lop_4d19 hieu=new Lop_4d19(maHieuUng,0);
			ManHinhChinh.var_f84.addElement(hieu);
		}
		BanDo.maHieuUng=maHieuUng;
	}
	/**
	 * Adds a follower entry only when var_88d is not -1. Followers have var_160 4 and are skipped
	 * by targeting.
	 */
	public static void themTheoDoi(NhanVat nv) {
		if(nv.var_88d!=-1)
			{
			Lop_1729 theoDoi = new Lop_1729(nv);
			BanDo.var_3a4.addElement(theoDoi);
			}
		
	}
	/**
	 * Finds the follower whose var_25 character has the given var_5a.
	 */
	public static Lop_1729 sub_9a6(int maNguoiChoi) {
		for (int i = 0; i < var_3a4.size(); i++) {
			ThucTheCoSo nv = (ThucTheCoSo) var_3a4.elementAt(i);
			if (nv.var_160 == 4&&((Lop_1729)nv).owner.var_5a==maNguoiChoi)
				return (Lop_1729)nv;
		}
		return null;
	}
	/**
	 * sub_6e9 runs after the character is in the list.
	 */
	public static void sub_9d2(NhanVat nv)
	{
		BanDo.var_3a4.addElement(nv);
		nv.sub_6e9();
	}
	/**
	 * Removes the character and its follower, if one exists.
	 */
	public static void sub_9ee(NhanVat nv)
	{
		if(var_49d==nv)
			var_49d=null;
		BanDo.var_3a4.removeElement(nv);
		// bong theo nhan
		Lop_1729 theoDoi=sub_9a6(nv.var_5a);
		if(theoDoi!=null)
			BanDo.var_3a4.removeElement(theoDoi);
	}
	/**
	 * Clears the target first so mucTieu never refers to a removed entity.
	 */
	public static void sub_a43(ThucTheCoSo nv)
	{
		if(var_49d==nv)
			var_49d=null;
		BanDo.var_3a4.removeElement(nv);
	}

	/**
	 * Writes one code into every template cell: 88 by default, 79 when var_e4 is 1, and 67 when it
	 * is 2. Each var_278 entry is an offset from tt's tile position. Example: tt at column 5, row
	 * 3 with offset (1,0) and soCot 60 gives cell 3*60+6 = 186.
	 */
	private static void capNhatLop(Lop_2192 tt, Lop_745 tile) {
		short mangNen = 88;
		if (tile.var_e4 == 1)
			mangNen = 79;
		else if (tile.var_e4 == 2)
			mangNen = 67;
		for (int i = 0; i < tile.var_278.size(); i++) {
			ToaDoO c = (ToaDoO) (tile.var_278
					.elementAt(i));
			loaiO[(tt.var_77 + c.var_2bb) * soCot
					+ tt.var_14 + c.var_28d] = mangNen;
		}
	}

	/**
	 * Enters event mode with maTapTile, builds a tileset from the image bytes and rebuilds the
	 * current grid through taiLaiBan.
	 */
	public final void sub_a82(byte maTapTile, byte[] fileHinh) {
		BanDo.kieuSuKien = maTapTile;
		tileSet = new HinhAnhCat(LuuTruRMS.sub_458(fileHinh),
				kichThuocO * GiaoDienCoSo.var_30, kichThuocO* GiaoDienCoSo.var_30);
		sub_acd();
		ManHinhChinh.var_11da=0;
	}
	/**
	 * Copies the left neighbour into cell i, or the right one in column 0, so a special cell looks
	 * like its surroundings.
	 */
	private static void saoChepO(int i,short[] duLieu)
	{
		if(i%soCot == 0)
			duLieu[i]=duLieu[i+1];
		else
			duLieu[i]=duLieu[i-1];
	}
	/**
	 * Reinterprets the loaded grid against the event tileset. Codes below var_339 become -4, codes
	 * below twice var_339 become -5, and higher codes (hinh = code minus twice var_339) become
	 * special codes that napDuLieuBan handles. duLieu keeps the tiles to show and replaces mangO
	 * after napDuLieuBan has parsed the coded grid, without a stream and with effects off.
	 */
	public final void sub_acd() {
		Lop_17c8.var_29c=false;
		xoaDanhSachBan();
		sub_9d2(GameMidlet.var_887);
		short[] duLieu = new short[mangO.length];
		loaiO = new short[mangO.length];
		// đếm
		int i;
		// One counter per hinh value, so hinh must stay below 100.
		byte[] demMang = new byte[100];
		for (i = 0; i < mangO.length; i++) {
			duLieu[i] = mangO[i];
		}
		byte nhanDoan = 0;
		for (i = 0; i < mangO.length; i++) {
			// ô không di được
			if (mangO[i] < tileSet.var_339) {
				mangO[i] = -4;
				continue;
			}
			if (mangO[i] < (tileSet.var_339 << 1)) {
				// ô nhân vật
				mangO[i] = -5;
				continue;
			}
			int hinh = mangO[i] - (tileSet.var_339 << 1);
			switch (hinh) {
			case 15:
				duLieu[i]=0;
				mangO[i] = 185;
				break;
			case 14:
				themNhanDoan(i, nhanDoan, 0);
				nhanDoan++;
				mangO[i] = 184;
				duLieu[i] = 33;
				break;
			case 13:
				mangO[i] = 151;
				break;

			case 12:
				mangO[i] = 150;
				break;
			case 3:
				mangO[i] = 152;
				break;
			case 2:
				mangO[i] = 139;
				break;
			case 0:
				
				Lop_155c hieu = new Lop_155c(846, toaDoX(i)+ kichThuocO/2,
						toaDoY(i) + kichThuocO/2);
				var_348.addElement(hieu);
				mangO[i] = 98;
				break;
			default:// doc file hinh
				// Other hinh values become event codes hinh-125, so tapping sends hinh: hinh 7
				// gives -118. The drawn code -3 makes napDuLieuBan keep this loaiO.
				themNhanDoan(i, demMang[hinh], 0 );
				loaiO[i] = (byte) (hinh-125);
				mangO[i] = -3;
				break;
			}
			// The first cell of each hinh spawns the effect CongVien.var_eae[hinh-1]; entries of
			// -1 spawn nothing.
			if (hinh >0&& demMang[hinh] == 0&&hinh - 1<CongVien.var_eae.length) {// sinh moi hieu ung
				if(CongVien.var_eae[hinh - 1]!=-1)
				{
				Lop_155c hieu = new Lop_155c(CongVien.var_eae[hinh - 1], toaDoX(i)
						+ doDaiNhom(i, duLieu), toaDoY(i) + kichThuocO-4);
				var_348.addElement(hieu);
				}
			}
			// Except for hinh 14, whose shown tile is 33, the shown tile is copied from a
			// neighbour.
			if(hinh!=14)
			{
				saoChepO(i,duLieu);
			}
			demMang[hinh]++;
		}
		OngKinhCamera.var_367=false;
		GameMidlet.var_887.var_709 = 0;
		// Parses with map number CongVien.var_529+1 while banHienTai still holds the old value.
		napDuLieuBan((InputStream) null,CongVien.var_529+1,false);
		BanDo.var_41 = CongVien.var_529;
		mangO=duLieu;
		OngKinhCamera.sub_2a().sub_79(CongVien.var_529+1);
		ManHinhChinh.dongThongBao();
		// Clearing both cache keys makes the next taiBan rebuild the background and tileset.
		maAnhDaTai = -1;
		buoiDaTai = -1;
		sub_6eb();
		DichVuCongVien.layDoiTuong().sub_99(CongVien.var_529, -1);
	}

	// dem do dai nhom de truyen ma hieu ung
	private static int doDaiNhom(int viTri, short[] duLieu) {
		// Returns half the pixel length of the run of equal values starting at viTri; a run of 4
		// gives 4*24/2 = 48.
		for (int i = viTri; i < duLieu.length; i++) {
			if (duLieu[i] != duLieu[i + 1]) {
				return (i - viTri + 1) * kichThuocO / 2;
			}
		}
		return 0;
	}

	/**
	 * Adds a label centred on the run of equal drawn tiles starting at cell i, but only when the
	 * caller's counter is 0, so a group is labelled once. A horizontal run is preferred, with the
	 * label half a tile below the row top, a full tile in event mode, plus half a tile for
	 * loaiToaDo 2. A vertical run puts it 3 right of the left edge at the run's middle. Example:
	 * three equal cells from column 2 give x 84.
	 */
	private static void themNhanDoan(int i, byte nhanDoan, int loaiToaDo) {
		if(nhanDoan != 0 )
			return;
		if ( i+ 1 < mangO.length && mangO[i] == mangO[i + 1]) {
			for (int k = i; k < mangO.length; k++) {
				if (mangO[k] != mangO[k + 1]) {
					themChu(loaiToaDo!=1?NgonNguGame.var_11d5:"thoat", BanDo.toaDoX(i)
							+ (k - i + 1) * BanDo.kichThuocO / 2, BanDo.toaDoY(i)
							+ (kieuSuKien==-1?BanDo.kichThuocO / 2:BanDo.kichThuocO)+ (loaiToaDo==2?BanDo.kichThuocO/2:0) );
					return;
				}
			}
		}
		else if ((i+soCot) < mangO.length && mangO[i] == mangO[i + soCot]) {
			for (int k = i; k < mangO.length; k += soCot) {
				if (mangO[k] != mangO[k + soCot]) {
					themChu(loaiToaDo!=1?NgonNguGame.var_11d5:"thoat", BanDo.toaDoX(i)+3, BanDo.toaDoY(i)
							+ ((k - i) / soCot + 1) * BanDo.kichThuocO / 2);
					return;
				}
			}
		}
	}
	/**
	 * Records the destination point, leaves event mode and asks DichVuCongVien.sub_99 for the
	 * change with both map ids. sub_22c(9) is sent first unless GameMidlet.var_744 is already 9.
	 */
	public static void sub_ba9(byte banGoc, byte banCanChuyen,int diemX,int diemY)
	{
		BanDo.var_8e8 = diemX;
		BanDo.var_940 = diemY;
		BanDo.kieuSuKien=-1;
		ManHinhChinh.sub_6f4();
		if(GameMidlet.var_744!=9)
			DichVuTaiKhoan.sub_1c().sub_22c(9);
		DichVuCongVien.layDoiTuong().sub_99(banGoc, banCanChuyen);
	}
}
