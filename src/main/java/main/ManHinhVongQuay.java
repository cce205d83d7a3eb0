/*
 * Runs a prize wheel drawn over the previous screen. While ManHinhChinh.var_813[5] is set, the
 * needle charges from 90 toward 270 degrees, and on release the charge is passed to
 * DichVuTaiKhoan. xuLyPhanThuong later receives the reward list and starts the wheel at a speed
 * taken from that charge. sub_588 advances the spin, places up to three rewards on the rim once it
 * stops, and reveals them half a second apart with particle bursts; sub_6c6 draws the same state.
 * The rewards are credited to the player only when button id 2 reaches sub_c9d.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ManHinhVongQuay extends ManHinhCoSo {

	private static ManHinhVongQuay thucThe;

	/**
	 * Creates the single instance lazily on first call; every later call returns that same object,
	 * so its fields carry over between uses.
	 */
	public static ManHinhVongQuay layInstance() {
		return ((thucThe == null) ? (thucThe = new ManHinhVongQuay())
				: thucThe);
	}

	private Image hinhCham, hinhDiem, hinhHop, hinhVien;
	private HinhAnhCat hinhHieuUng;
	// gocQuay is stored in 1/20 degree steps
	private int banKinh, gocQuay, buocGoc, tocDoQuay, gocKim, soO, gocChot;
	private ToaDoO tamVongQuay;
	/**
	 * dangQuay means the wheel was started by xuLyPhanThuong, daTraThuong means it has stopped and
	 * rewards are being revealed, and daNhanNut must be set by button id 0 before the needle can
	 * charge.
	 */
	private boolean dangQuay, daTraThuong, daNhanNut = false;
	private ManHinhCoSo manHinhTruoc;
	private short maViTri;
	private NutBam nutQuay, nutNhan, nutNhanXong;
	private Vector dsPhanThuong = new Vector();
	private long thoiGianBatDau = 0;
	/**
	 * One reveal flag per reward, indexed like dsPhanThuong; sub_588 sets them one by one and
	 * sub_c9d clears them.
	 */
	private boolean[] daTraTungO;
	private Vector dsHieuUng;

	/**
	 * Stores the screen to return to and the id later sent with the charge, then clears var_813[5]
	 * so a state left from earlier input cannot charge the needle at once.
	 */
	public final void batDau(ManHinhCoSo manHinhTruoc, short maViTri) {
		this.manHinhTruoc = manHinhTruoc;
		this.maViTri = maViTri;

		ManHinhChinh.keyHeld[5] = false;

		super.sub_a2();
	}

	/**
	 * Handles the three buttons by id: 0 arms charging, 1 does nothing, and 2 returns to
	 * manHinhTruoc, resets the wheel to its spin button and credits the stored rewards to the
	 * player.
	 */
	public final void sub_c9d(final int loaiNut, final int thamSo) {
		switch (loaiNut) {
		case 0:
			daNhanNut = true;
			break;

		case 1:

			break;

		case 2:
			manHinhTruoc.sub_a2();
			daTraThuong = false;
			var_35a = nutQuay;
			for (int i = 0; i < 3; i++) {
				daTraTungO[i] = false;
			}
			dsHieuUng.removeAllElements();
			hienPhanThuong(dsPhanThuong, GameMidlet.var_887, 0);

			break;
		}
	}

	/**
	 * Loads every image while the resource pack is open; the pack is closed right after, so images
	 * must not be loaded later.
	 */
	public ManHinhVongQuay() {
		GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1384);

		hinhCham = GiaiMaTaiNguyen.layHinhAnh("c");
		hinhHop = GiaiMaTaiNguyen.layHinhAnh("sq");
		hinhVien = GiaiMaTaiNguyen.layHinhAnh("q");
		hinhHieuUng = HinhAnhCat
				.sub_2f("st", GiaoDienCoSo.var_30 * 11, GiaoDienCoSo.var_30 * 11);
		hinhDiem = GiaiMaTaiNguyen.layHinhAnh("cb");

		GiaiMaTaiNguyen.dongGoiTaiNguyen();

		// A centre x below 200 gives the smaller radius of 80 pixels.
		if (ManHinhChinh.var_b27 < 200) {
			banKinh = 80;
		} else {
			banKinh = 90;
		}

		tamVongQuay = new ToaDoO(ManHinhChinh.var_b27, ManHinhChinh.var_bd0);

		buocGoc = 30;
		// 360 / 30 gives 12 slots.
		soO = 360 / buocGoc;

		nutQuay = new NutBam(NgonNguGame.var_34c7, 0);
		nutNhan = new NutBam(NgonNguGame.var_1e0, 1);
		nutNhanXong = new NutBam(NgonNguGame.var_26c, 2);
		var_35a = nutQuay;
		gocKim = 90;

		daTraTungO = new boolean[3];
		dsHieuUng = new Vector();
	}

	/**
	 * Applies each reward to nhanVat and shows it as floating text, or through sub_425 for type 1
	 * items. Money (type 2) goes through sub_67, xp (type 3) through sub_215, and type 4 is added
	 * straight into var_105[2].
	 */
	private static void hienPhanThuong(Vector dsPhanThuong,
			final NhanVat nhanVat, int nodeTren) {
		for (int chiSo = 0; chiSo < dsPhanThuong.size(); chiSo++) {
			final Lop_3fa4 phanThuong = (Lop_3fa4) dsPhanThuong
					.elementAt(chiSo);
			String chuoi = "";

			switch (phanThuong.var_ca) {
			case 1:
				final Lop_3625 vatPham = DuLieuGame.var_317[DuLieuGame
						.sub_82c(phanThuong.var_a4).var_573];

				ManHinhChinh.sub_425(0,
						nhanVat.var_14,
						nhanVat.var_77 - 50,
						LuuTruRMS.sub_433(vatPham.var_3f3 * GiaoDienCoSo.var_30, vatPham.var_3ff
								* GiaoDienCoSo.var_30,
								vatPham.var_44a * GiaoDienCoSo.var_30,
								vatPham.var_4ac * GiaoDienCoSo.var_30, DuLieuGame
										.sub_691(vatPham.var_360).var_214),
						nodeTren);
				break;

			case 2:
				chuoi = "+" + phanThuong.var_138 + NgonNguGame.var_8d0;
				nhanVat.sub_67(nhanVat.var_105[0]
						+ phanThuong.var_138);
				// The offset grows before the text is shown, so with nodeTren 0 the texts appear
				// at 20, 40 and 60; item rewards leave the offset unchanged.
				nodeTren += 20;
				break;

			case 3:
				chuoi = "+" + phanThuong.var_30c + " xp";
				nhanVat.sub_215(nhanVat.var_3e1 + phanThuong.var_30c);
				nodeTren += 20;
				break;

			case 4:
				chuoi = "+" + phanThuong.var_3d4 + NgonNguGame.var_926;
				nhanVat.var_105[2] += phanThuong.var_3d4;
				nodeTren += 20;
				break;
			}

			if (!chuoi.equals("")) {
				ManHinhChinh.sub_43f(chuoi, nhanVat.var_14,
						nhanVat.var_77 - 50, 1, nodeTren);
			}
		}
	}

	/**
	 * Advances one frame: it ticks the screen below, then the wheel spin, the end-of-spin setup,
	 * the button swap, the particles and the timed reveals, in that order.
	 */
	public final void sub_588() {
		manHinhTruoc.sub_588();

		if (tocDoQuay > 0) {
			gocQuay -= tocDoQuay;
			// 360 * 20 is one full turn in 1/20 degree units.
			if (gocQuay < 0) {
				gocQuay += 360 * 20;
			}

			// Speed drops by one per frame down to 9, then stays there until the wheel lines up on
			// a slot. Because 9 units is less than one degree (20 units), gocQuay / 20 cannot skip
			// a multiple of 30, so the wheel always stops exactly on a slot boundary.
			if (tocDoQuay < 10) {
				if (gocQuay / 20 % buocGoc == 0) {
					tocDoQuay = 0;
				}
			} else {
				tocDoQuay--;
			}

			// One spark burst every 8 frames, at a slot position offset by sub_1b2(soO) slots from
			// the wheel's angle.
			if (ManHinhChinh.var_ad7 % 8 == 4) {
				int goc = gocQuay / 20 + LuuTruRMS.sub_1b2(soO) * buocGoc;

				if (goc > 360) {
					goc -= 360;
				}

				final int chiSoGoc = LuuTruRMS.sub_151(goc);

				// fixed-point sine/cosine scaled by 1024
				taoHieuUng(tamVongQuay.var_28d + (banKinh * LuuTruRMS.sub_a8(chiSoGoc) >> 10),
						tamVongQuay.var_2bb + (-(banKinh * LuuTruRMS.sub_6e(chiSoGoc)) >> 10));
			}
		} else if (dangQuay) {
			// The speed has just reached zero: the time is recorded in tenths of a second, and the
			// reveal schedule counts from it.
			dangQuay = false;
			daTraThuong = true;
			daNhanNut = false;
			thoiGianBatDau = System.currentTimeMillis() / 100;

			for (int i = 0; i < dsPhanThuong.size(); i++) {
				final Lop_3fa4 phanThuong = (Lop_3fa4) dsPhanThuong
						.elementAt(i);

				int goc;

				// Angles 150, 180 and 210 are exactly the slots that sub_6c6 blanks out after the
				// stop, because the wheel always halts on a multiple of 30.
				if (i == 0) {
					goc = 150;
				} else if (i == 1) {
					goc = 180;
				} else {
					goc = 210;
				}

				final int chiSoGoc = LuuTruRMS.sub_151(goc);

				final int dx = banKinh * LuuTruRMS.sub_a8(chiSoGoc) >> 10;
				final int dy = -(banKinh * LuuTruRMS.sub_6e(chiSoGoc)) >> 10;

				phanThuong.var_263 = tamVongQuay.var_28d + dx;
				phanThuong.var_2d5 = tamVongQuay.var_2bb + dy;
			}
		}

		// Switches to the finish button once the flag of every reward in dsPhanThuong is set.
		if (var_35a == nutNhan) {
			int i = 0;
			for (int chiSo = 0; chiSo < daTraTungO.length; chiSo++) {
				if (daTraTungO[chiSo]) {
					i++;
				}
			}
			if (i == dsPhanThuong.size()) {
				var_35a = nutNhanXong;
			}
		}

		// Each particle moves by its speed, falls faster by one each frame and is removed once its
		// age passes 20.
		for (int i = 0; i < dsHieuUng.size(); i++) {
			final Lop_193f hieuUng = (Lop_193f) dsHieuUng.elementAt(i);

			hieuUng.var_14 += hieuUng.var_8a;
			if (hieuUng.var_8a > 1 || hieuUng.var_8a < -1) {
				hieuUng.var_8a -= hieuUng.var_8a / LuuTruRMS.sub_247(hieuUng.var_8a);
			}

			hieuUng.var_77 += hieuUng.var_1cc;

			hieuUng.var_1cc++;
			hieuUng.var_1e8++;
			if (hieuUng.var_1e8 > 20) {
				dsHieuUng.removeElement(hieuUng);
				i--;
			}
		}

		// Reward i is revealed once more than (i+1)*5 tenths have passed, so at 0.5, 1.0 and 1.5
		// seconds, with a burst spawned at its rim position.
		if (daTraThuong) {
			for (int i = 0; i < dsPhanThuong.size(); i++) {
				if (!daTraTungO[i]
						&& System.currentTimeMillis() / 100 - thoiGianBatDau > (i + 1) * 5) {
					daTraTungO[i] = true;

					final Lop_3fa4 phanThuong = (Lop_3fa4) dsPhanThuong
							.elementAt(i);

					taoHieuUng(phanThuong.var_263, phanThuong.var_2d5);
				}
			}
		}
	}

	/**
	 * Adds ten particles at (x, y) with alternating horizontal direction (even ones to the left)
	 * and an upward start speed.
	 */
	private void taoHieuUng(final int x, final int y) {
		for (int dem = 0; dem < 10; dem++) {
			int huong = 1;
			if (dem % 2 == 0) {
				huong = -1;
			}

			final Lop_193f hieuUng = new Lop_193f(x, y);

			hieuUng.var_1e8 = 0;
			hieuUng.var_8a = huong * (LuuTruRMS.sub_1b2(80) / 10);
			hieuUng.var_1cc = -LuuTruRMS.sub_1b2(70) / 10;

			dsHieuUng.addElement(hieuUng);
		}
	}

	/**
	 * While no reward is shown, reads the input into index 5 of var_813 and var_715. It charges or
	 * relaxes the needle, and on release or on reaching DatGocXoay.gocXoay it locks the charge and
	 * sends it.
	 */
	public final void sub_662() {
		if (!daTraThuong) {
			if (ManHinhChinh.var_1403.sub_36b() == 1) {
				if (ManHinhChinh.var_8c2) {
					ManHinhChinh.keyHeld[5] = true;
				}

				if (ManHinhChinh.var_8f9) {
					ManHinhChinh.keyReleased[5] = true;
				}
			}

			if (ManHinhChinh.keyHeld[5] && !dangQuay
					&& daNhanNut) {
				// The needle moves 3 degrees per frame, so it only takes the values 90, 93, and so
				// on up to 270.
				if (gocKim < 270) {
					gocKim += 3;
				}
			} else {
				if (gocKim > 90) {
					gocKim -= 3;
				}
			}

			if (ManHinhChinh.keyReleased[5]
					|| gocKim >= DatGocXoay.gocXoay) {
				if (gocKim > 90 && !dangQuay && daNhanNut) {
					gocChot = gocKim;

					// Sends 3 to 180, since gocChot is above 90 and at most 270.
					DichVuTaiKhoan.sub_1c().sub_447(maViTri, gocChot - 90);

					ManHinhChinh.sub_6f4();
				}
				ManHinhChinh.keyReleased[5] = false;
			}
		}

		super.sub_662();
	}

	/**
	 * For another character, the rewards are shown over that character, 120 below nodeTren. For
	 * the player, it stores them, starts the spin and defers crediting to sub_c9d.
	 */
	public final void xuLyPhanThuong(final int maNhanVat, final int nodeTren,
			final Vector dsPhanThuong) {
		if (maNhanVat != GameMidlet.var_887.var_5a) {
			final NhanVat nhanVat = BanDo.sub_900(maNhanVat);
			if (nhanVat != null) {
				hienPhanThuong(dsPhanThuong, nhanVat, nodeTren + 100 + 20);
			}
		} else {
			var_35a = nutNhan;
			this.dsPhanThuong = dsPhanThuong;
			// A charge of 180 gives a start speed of 280; a charge of 3 gives 103.
			tocDoQuay = 100 + (gocChot - 90);
			dangQuay = true;
			for (int chiSo = 0; chiSo < this.dsPhanThuong.size(); chiSo++) {
				Lop_3fa4 phanThuong = (Lop_3fa4) this.dsPhanThuong
						.elementAt(chiSo);
				switch (phanThuong.var_ca) {
				case 1:
					if (phanThuong.var_51c
							.equals("(" + NgonNguGame.var_2d9d + ")")) {
						Lop_4d2c.isRunningAutoSpin = false;
						ManHinhChinh.sub_1c6("Chúc mừng bạn đã quay được 1 vật phẩm vĩnh viễn!");
						ManHinhChinh.hienThongBao("Chúc mừng bạn đã quay được 1 vật phẩm vĩnh viễn!");
					}
					break;
				default:
					break;
				}
			}
			ManHinhChinh.dongThongBao();
		}
	}

	/**
	 * Draws the screen below, the visible slots, the revealed rewards, the slot frames, the box,
	 * the needle and, while needed, the particles.
	 */
	public final void sub_6c6(final Graphics g) {
		manHinhTruoc.sub_721(g);

		ManHinhChinh.sub_481(g);

		final int gocBatDau = gocQuay / 20;

		for (int chiSo = 0; chiSo < soO; chiSo++) {
			int gocVe = gocBatDau + chiSo * buocGoc;

			if (gocVe > 360) {
				gocVe -= 360;
			}

			// Only slots from 82 to 278 degrees are drawn, so only half the wheel is visible.
			if (gocVe >= 82 && gocVe <= 278) {
				final int chiSoGoc = LuuTruRMS.sub_151(gocVe);

				g.drawImage(hinhDiem,
						tamVongQuay.var_28d + (banKinh * LuuTruRMS.sub_a8(chiSoGoc) >> 10),
						tamVongQuay.var_2bb
								+ (-(banKinh * LuuTruRMS.sub_6e(chiSoGoc)) >> 10),
						Graphics.VCENTER | Graphics.HCENTER);
			}
		}

		if (daTraThuong) {
			for (int chiSo = 0; chiSo < dsPhanThuong.size(); chiSo++) {
				if (System.currentTimeMillis() / 100 - thoiGianBatDau > (chiSo + 1) * 5) {
					final Lop_3fa4 phanThuong = (Lop_3fa4) dsPhanThuong
							.elementAt(chiSo);

					switch (phanThuong.var_ca) {
					case 1:
						DuLieuGame.sub_82c(phanThuong.var_a4)
								.sub_4d(g, phanThuong.var_263,
										phanThuong.var_2d5,
										Graphics.VCENTER | Graphics.HCENTER);

						ManHinhChinh.var_12d0.sub_c(g,
								phanThuong.var_51c,
								phanThuong.var_263 - 17,
								phanThuong.var_2d5 - 7,
								1);
						break;

					case 2:
						ManHinhChinh.var_12d0.sub_c(g,
								NgonNguGame.var_8d0,
								phanThuong.var_263,
								phanThuong.var_2d5
										- GiaoDienCoSo.var_4a4
										/ 2,
								2);

						ManHinhChinh.var_12d0.sub_c(g,
								String.valueOf(phanThuong.var_138),
								phanThuong.var_263 - 17,
								phanThuong.var_2d5 - 8,
								1);
						break;

					case 3:
						ManHinhChinh.var_12d0.sub_c(g, "xp",
								phanThuong.var_263,
								phanThuong.var_2d5
										- GiaoDienCoSo.var_4a4
										/ 2,
								2);

						ManHinhChinh.var_12d0.sub_c(g,
								String.valueOf(phanThuong.var_30c),
								phanThuong.var_263 - 17,
								phanThuong.var_2d5 - 8,
								1);
						break;

					case 4:
						ManHinhChinh.var_12d0.sub_c(g,
								NgonNguGame.var_926,
								phanThuong.var_263,
								phanThuong.var_2d5
										- GiaoDienCoSo.var_4a4
										/ 2,
								2);

						ManHinhChinh.var_12d0.sub_c(g,
								String.valueOf(phanThuong.var_3d4),
								phanThuong.var_263 - 17,
								phanThuong.var_2d5 - 8,
								1);
						break;
					}
				}
			}
		}

		int demHieuUng = 0;
		for (int o = 0; o < soO; o++) {
			int gocO = gocBatDau + o * buocGoc;

			if (gocO > 360) {
				gocO -= 360;
			}

			if (gocO >= 82 && gocO <= 278) {
				final int chiSoGoc = LuuTruRMS.sub_151(gocO);
				final int dx = banKinh * LuuTruRMS.sub_a8(chiSoGoc) >> 10;
				final int dy = -(banKinh * LuuTruRMS.sub_6e(chiSoGoc)) >> 10;

				final long thoiGian = System.currentTimeMillis() / 100
						- thoiGianBatDau;

				// After the stop, the frame of each slot in the 150 to 210 band disappears in
				// turn. Tracing thoiGian 7: the first band slot fails the (0,5] window and counts,
				// and the second matches (5,10] and is still drawn. From 15 tenths on, all three
				// are hidden.
				if (!daTraThuong
						|| gocO < 150
						|| gocO > 210
						|| (thoiGian <= (demHieuUng + 1) * 5 && thoiGian > (demHieuUng + 1) * 5 - 5)) {
					g.drawImage(hinhVien,
							tamVongQuay.var_28d + dx, tamVongQuay.var_2bb + dy,
							Graphics.VCENTER | Graphics.HCENTER);
				} else {
					demHieuUng++;
				}

				g.drawImage(hinhCham,
						tamVongQuay.var_28d + dx, tamVongQuay.var_2bb + dy,
						Graphics.VCENTER | Graphics.HCENTER);
			}
		}

		// Anchor 40 is BOTTOM|RIGHT and 24 is TOP|RIGHT, so the top half sits above the centre and
		// a vertically mirrored copy (transform 1) sits below, both to the left of it.
		g.drawRegion(hinhHop, 0, 0, 64, 62, 0, tamVongQuay.var_28d, tamVongQuay.var_2bb, 40);
		g.drawRegion(hinhHop, 0, 0, 64, 62, 1, tamVongQuay.var_28d, tamVongQuay.var_2bb, 24);

		// needle: tip along gocKim, base corners at +/-90 degrees
		final int chiSoGoc = LuuTruRMS.sub_151(gocKim);

		// The tip lies banKinh/3+2 from the centre (32 pixels for radius 90); the two base corners
		// lie 6 pixels away at the needle angle plus and minus 90.
		final int dxKim = (banKinh / 3 + 2) * LuuTruRMS.sub_a8(chiSoGoc) >> 10;
		final int dyKim = -((banKinh / 3 + 2) * LuuTruRMS.sub_6e(chiSoGoc)) >> 10;

		int gocCong = gocKim + 90;
		if (gocCong > 360) {
			gocCong -= 360;
		}
		final int chiSoGocCong = LuuTruRMS.sub_151(gocCong);
		final int dxCong = 6 * LuuTruRMS.sub_a8(chiSoGocCong) >> 10;
		final int dyCong = -(6 * LuuTruRMS.sub_6e(chiSoGocCong)) >> 10;

		int gocTru = gocKim - 90;
		if (gocTru < 0) {
			gocTru += 360;
		}
		final int chiSoGocTru = LuuTruRMS.sub_151(gocTru);
		final int dxTru = 6 * LuuTruRMS.sub_a8(chiSoGocTru) >> 10;
		final int dyTru = -(6 * LuuTruRMS.sub_6e(chiSoGocTru)) >> 10;

		g.setColor(0xdd0000);
		g.fillTriangle(tamVongQuay.var_28d + dxKim, tamVongQuay.var_2bb + dyKim,
				tamVongQuay.var_28d + dxCong, tamVongQuay.var_2bb + dyCong,
				tamVongQuay.var_28d + dxTru, tamVongQuay.var_2bb + dyTru);
		g.fillRoundRect(tamVongQuay.var_28d - 6, tamVongQuay.var_2bb - 6, 12, 12, 12, 12);

		// Particles are drawn only while spinning or revealing.
		if (daTraThuong || tocDoQuay > 0) {
			veHieuUng(g);
		}

		super.sub_6c6(g);
	}

	/**
	 * Uses age / 5 as the frame, giving frames 0 to 4 over a particle's life.
	 */
	private void veHieuUng(final Graphics g) {
		for (int chiSo = 0; chiSo < dsHieuUng.size(); chiSo++) {
			final Lop_193f hieuUng = (Lop_193f) dsHieuUng.elementAt(chiSo);

			hinhHieuUng.sub_93(hieuUng.var_1e8 / 5,
					hieuUng.var_14,
					hieuUng.var_77,
					0,
					Graphics.VCENTER | Graphics.HCENTER,
					g);
		}
	}
}
