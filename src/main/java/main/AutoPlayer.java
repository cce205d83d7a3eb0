/*
 * Runs a background thread that, once every intervalMinutes, takes the player through a fixed farm
 * routine. Each round leaves the current map, enters map 25 and waits for the farm map. It then
 * handles a pending order, works through each CayTrong and VatNuoi in NongTrai with DichVuNongTrai
 * requests, and sells the queued animals and stock. thucHien turns the loop on or off through the
 * shared static running flag and flags in other classes, and run owns the loop while running stays
 * true. Every request sets a CoTrangThaiAuto flag and waits until something clears it; after 30
 * seconds it gives up, calls XuLyGoiTin.sub_55().sub_c7() and ends the thread. loginNextAccount
 * stops the loop and logs in the account at accountIndex, which run advances when multiAccount is
 * set.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Display;

public final class AutoPlayer implements HanhDong, Runnable {
	/**
	 * Fixed at construction: a true instance starts the loop in thucHien, a false one stops it.
	 */
	private final boolean enabled;

	private short orderId;

	/**
	 * Time the last round finished. At 0 the interval check in run passes at once, because the
	 * current time minus 0 exceeds any interval; stopping and switching accounts reset it to 0.
	 */
	private static long lastRunTime = 0L;

	/**
	 * Position in accounts of the account to log in next. run increments it after a finished round
	 * in multi-account mode, and loginNextAccount wraps it to 0 once it passes the end.
	 */
	private static int accountIndex = 0;

	/**
	 * Built lazily by loginNextAccount, either from the saved list or from the login screen
	 * fields; it is null before that and after resetAccounts.
	 */
	private static Lop_512b[] accounts = null;

	/**
	 * Captured once at class load so thucHien can put NgonNguGame.var_1724 back after keyText has
	 * replaced it.
	 */
	private static final String originalText = NgonNguGame.var_1724;

	/**
	 * Minimum minutes between rounds; defaults to 5 unless the static block reads a saved value.
	 */
	public static int intervalMinutes;

	public static boolean visitPark;

	public static boolean running;

	public static boolean multiAccount;

	public static String keyText;

	/**
	 * run indexes this cyclically from 0 to 2, so when it is not null it needs at least three
	 * entries.
	 */
	public static String[] chatMessages;

	static {
		AutoPlayer.intervalMinutes = 5;
		AutoPlayer.visitPark = false;
		AutoPlayer.running = false;
		AutoPlayer.multiAccount = false;
		String saved;
		// If the stored value is not a valid integer, DuLieuGame.sub_93b is called with the same
		// key and the default of 5 stays.
		if ((saved = LuuTruRMS.docRMS(ChuoiModAuto.var_871[0])) != null)
			try {
				AutoPlayer.intervalMinutes = Integer.parseInt(saved);
			}
			catch (final NumberFormatException ex) {
				DuLieuGame.sub_93b(ChuoiModAuto.var_871[0]);
			}
	}

	public AutoPlayer(final boolean b) {
		orderId = 0;
		enabled = b;
	}

	/**
	 * A disabled instance stops the loop by clearing running, which run checks on each pass, and
	 * restores the flags and text. An enabled instance swaps in keyText, sets the flags and starts
	 * a thread only while running is false.
	 */
	@Override
	public final void thucHien() {
		if (!enabled) {
			AutoPlayer.running = false;
			// Zeroing this makes the first round of the next start run without waiting a full
			// interval.
			AutoPlayer.lastRunTime = 0L;
			// Restore the original text
			NgonNguGame.var_1724 = AutoPlayer.originalText;
			Lop_3203.var_26a = false;
			LoginRetryTask.running = false;
			MenuTienIch.sub_2e3(false);
			return;
		}
		if (!AutoPlayer.running) {
			NgonNguGame.var_1724 = keyText;
			Lop_3203.var_26a = true;
			MenuTienIch.sub_2e3(true);
			AutoPlayer.running = true;
			new Thread(this).start();
		}
	}

	/**
	 * Takes entry n of KhoVatPham.var_459 and passes it to sub_341 with mode 1 when its var_376[0]
	 * is positive, otherwise with mode 2. run calls this with the fixed indexes 2, 4, 0 and 6,
	 * once for each animal counted for sale.
	 */
	private static void sellItem(final int n) {
		final Lop_1c0c lop_1c0c = (Lop_1c0c) KhoVatPham.var_459.elementAt(n);
		if (lop_1c0c.var_376[0] > 0) {
			DichVuNongTrai.layDoiTuong().sub_341(lop_1c0c, 1);
			return;
		}
		DichVuNongTrai.layDoiTuong().sub_341(lop_1c0c, 2);
	}

	/**
	 * Makes the next loginNextAccount rebuild the list and start again from the first account.
	 */
	public static void resetAccounts() {
		accountIndex = 0;
		accounts = null;
	}

	/**
	 * Acts only while the loop is running. It stops the loop, shows Lop_2df4, calls
	 * CongVien.sub_e6a and logs in accounts[accountIndex] through Lop_5312.sub_125.
	 */
	public static void loginNextAccount() {
		if (AutoPlayer.running) {
			AutoPlayer.running = false;
			AutoPlayer.lastRunTime = 0L;
			Lop_3203.var_26a = false;
			if (AutoPlayer.multiAccount && accounts == null) {
				accounts = Lop_3310.docDanhSach();
			}
			// With multiAccount off or no saved list, the single entry is taken from the two text
			// fields of the login screen.
			if (accounts == null) {
				accounts = new Lop_512b[1];
				accounts[0] = new Lop_512b(ManHinhDangNhap.sub_11b().var_264.layVanBan(),
						ManHinhDangNhap.sub_11b().var_29a.layVanBan());
			}
			// Wraps past the end: index 3 with three accounts becomes 0.
			if (accountIndex >= accounts.length)
				accountIndex = 0;
			Display.getDisplay(GameMidlet.var_85c).setCurrent(new ManHinhTroVe());
			CongVien.sub_e6a();
			new LoginRetryTask(accounts[accountIndex].first, accounts[accountIndex].second).start();
		}
	}

	// Waits up to 30 seconds for the given map
	private static boolean waitForMap(final int n) {
		// Returns true at once when already on map n, otherwise polls every 100 ms. run calls it
		// with -1 after sub_22c(8) and with 25 after sub_22c(10).
		if (BanDo.var_41 != n) {
			final long currentTimeMillis = System.currentTimeMillis();
			while (true) {
				TienIchAuto.sub_b3(100);
				if (BanDo.var_41 == n)
					return true;
				if (System.currentTimeMillis() - currentTimeMillis >= 30000L)
					return false;
			}
		}
		return true;
	}

	// Main loop
	@Override
	public final void run() {
		// Cleared by thucHien, loginNextAccount or the key check below; the loop ends on the first
		// pass after it turns false.
		AutoPlayer.running = true;
		// n picks the chat message, cycling 0, 1, 2. n2 counts passes spent on farm map var_2cd+50
		// or var_2cd+51, so with the 100 ms sleep at the bottom a message goes out about every 50
		// passes.
		int n = 0;
		int n2 = 0;
		while (AutoPlayer.running) {
			if (chatMessages != null
					&& (BanDo.var_41 == TienIchAuto.var_2cd + 50
							|| BanDo.var_41 == TienIchAuto.var_2cd + 51) && ++n2 >= 50) {
				TuDongChat.hienBongBong(chatMessages[n]);
				n = (n + 1) % 3;
				n2 = 0;
			}
			// Leaving this block with break round skips to the sleep at the bottom. From the key
			// wait it leaves lastRunTime unchanged, so the round is tried again on the next pass;
			// a finished round sets lastRunTime first.
			round: {
				// The threshold is int arithmetic; with the default of 5 it is 300000 ms.
				if (System.currentTimeMillis() - AutoPlayer.lastRunTime > AutoPlayer.intervalMinutes * 60 * 1000) {
					// Once every account has had its round in multi-account mode, the index resets
					// to 0 and sub_c7 ends the thread instead of farming again.
					if (AutoPlayer.multiAccount && accounts != null && accounts.length > 1
							&& AutoPlayer.accountIndex >= accounts.length) {
						AutoPlayer.accountIndex = 0;
						XuLyGoiTin.sub_55().sub_c7();
						return;
					}
					// Any map other than -1 or var_2cd+50 is left first with sub_22c(8).
					if (BanDo.var_41 != -1 && BanDo.var_41 != TienIchAuto.var_2cd + 50) {
						DichVuTaiKhoan.sub_1c().sub_22c(8);
						if (!waitForMap(-1)) {
							XuLyGoiTin.sub_55().sub_c7();
							return;
						}
						TienIchAuto.sub_b3(1000);
					}
					// From -1, Lop_dcb.var_35f is set to 7 and sub_22c(10) is sent, and map 25 is
					// expected.
					if (BanDo.var_41 == -1) {
						Lop_dcb.sub_35().chiSoChon = 7;
						DichVuTaiKhoan.sub_1c().sub_22c(10);
						if (!waitForMap(25)) {
							XuLyGoiTin.sub_55().sub_c7();
							return;
						}
						TienIchAuto.sub_b3(2000);
					}
					if (BanDo.var_41 == TienIchAuto.var_2cd + 51)
						NongTrai.sub_51().sub_88f(NongTrai.farmId,
								NongTrai.plots, NongTrai.animals,
								NongTrai.extraRows, NongTrai.extraCols,
								NongTrai.var_1125,
								NongTrai.var_10d4);
					// Waits until the map equals var_2cd plus the position of Lop_505a.sub_661()
					// within keyText. When that text is absent, indexOf gives -1 and the target
					// becomes var_2cd-1.
					final long currentTimeMillis = System.currentTimeMillis();
					while (true) {
						if (keyText == null)
							break round;
						TienIchAuto.sub_b3(100);
						final int n3 = keyText
								.indexOf(Lop_505a
										.sub_661());
						if (BanDo.var_41 == TienIchAuto.var_2cd + n3)
							break;
						if (System.currentTimeMillis()
								- currentTimeMillis >= 30000L) {
							XuLyGoiTin.sub_55().sub_c7();
							return;
						}
					}
					// The farm id and both list sizes are captured once, so the loops below cover
					// only the plants and animals present at this moment.
					final int farmId = NongTrai.farmId;
					final int n4 = NongTrai.plots.size();
					final int size = NongTrai.animals.size();
					// A positive var_1125 is an order number whose entry in KhoVatPham.var_50c
					// sits at orderId-1; order 3 reads index 2.
					if (NongTrai.var_1125 > 0) {
						NongTrai.sub_51().sub_fca();
						orderId = NongTrai.var_1125;
						if (NongTrai.var_10d4 <= 0) {
							NongTrai.sub_51().sub_313(2);
							final Lop_c6b order = (Lop_c6b) KhoVatPham.var_50c.elementAt(orderId - 1);
							// Deliver the order only when every required item is in stock
							boolean hasAll = true;
							for (int r = 0; r < order.var_15a.length; r++) {
								final Lop_178c owned;
								// Item codes below 100 are looked up with sub_1096 and the rest
								// with sub_106b. Each item must exist with var_ee at least its
								// matching var_20e count.
								if (order.var_15a[r] < 100) {
									owned = NongTrai.sub_1096(order.var_15a[r]);
								} else {
									owned = NongTrai.sub_106b(order.var_15a[r]);
								}
								if (owned == null || owned.var_ee < order.var_20e[r]) {
									hasAll = false;
									break;
								}
							}
							if (hasAll) {
								final long orderStart = System.currentTimeMillis();
								// Waits in 10 ms steps for var_1125 to fall to 0 before sending
								// sub_56d with the saved orderId.
								while (true) {
									TienIchAuto.sub_b3(10);
									if (NongTrai.var_1125 <= 0)
										break;
									if (System.currentTimeMillis()
											- orderStart >= 30000L) {
										XuLyGoiTin.sub_55().sub_c7();
										return;
									}
								}
								DichVuNongTrai.layDoiTuong().sub_56d(orderId);
							}
						}
						RuongDo.sub_1a8().sub_19d();
					}
					if (NongTrai.var_c57.var_143 > 0)
						DichVuCongVien.layDoiTuong().sub_2cc();
					int i = 0;
					// keyOffset is keyText's length minus 17, so the check below compares the last
					// 17 characters of keyText.
					final int keyOffset = keyText
							.length() - 17;
					// One slot per plant, starting at 0, holding the var_71f seen before each
					// code-111 request. The loop below stops when var_71f reaches 100 or a request
					// leaves it unchanged, so it cannot resend forever.
					final int[] lastValues = new int[n4];
					while (i < n4) {
						final CayTrong cayTrong;
						// Only plants whose var_85e is below 6 and whose var_34f is set are
						// handled.
						if ((cayTrong = (CayTrong) NongTrai.plots
								.elementAt(i)).var_85e < 6
								&& cayTrong.var_34f != -1) {
							// Code 111 is used only while var_44b lies strictly inside
							// var_39e*60-30 and var_39e*60+15; with var_39e 10 that is 571 to 614.
							if (KhoVatPham.sub_367(cayTrong.var_34f).var_39e * 60 - 30 < cayTrong.var_44b
									&& cayTrong.var_44b < KhoVatPham.sub_367(cayTrong.var_34f).var_39e * 60 + 15
									&& cayTrong.var_71f > 0 && cayTrong.var_71f < 100) {
								while (cayTrong.var_71f < 100 && lastValues[i] != cayTrong.var_71f) {
									lastValues[i] = cayTrong.var_71f;
									CoTrangThaiAuto.var_7f8 = true;
									DichVuNongTrai.layDoiTuong().sub_21a(farmId, i, 111);
									DichVuNongTrai.layDoiTuong().sub_14e((short) 111, (byte) 1, 1);
									final long start = System.currentTimeMillis();
									while (CoTrangThaiAuto.var_7f8) {
										TienIchAuto.sub_b3(10);
										if (System.currentTimeMillis() - start >= 30000L) {
											CoTrangThaiAuto.var_7f8 = false;
											XuLyGoiTin.sub_55().sub_c7();
											return;
										}
									}
								}
							}
							// At stage 5 the plant is collected with sub_22e, its tile is set by
							// var_835, and the same seed is planted again. var_34f is cleared to
							// -1 before planting, so the next step sees an empty plot.
							if (cayTrong.var_85e == 5) {
								final int seed = cayTrong.var_34f;
								TienIchAuto.sub_69(cayTrong.var_34f, n4, 2);
								CoTrangThaiAuto.var_733 = true;
								DichVuNongTrai.layDoiTuong().sub_22e(farmId, i);
								final long start = System.currentTimeMillis();
								while (CoTrangThaiAuto.var_733) {
									TienIchAuto.sub_b3(10);
									if (System.currentTimeMillis() - start >= 30000L) {
										CoTrangThaiAuto.var_733 = false;
										XuLyGoiTin.sub_55().sub_c7();
										return;
									}
								}
								cayTrong.var_778 = ((cayTrong.var_835 == 2) ? 120 : 34);
								// The tile array is row-major: row 2, column 3 on a width of 10
								// gives index 23.
								BanDo.mangO[cayTrong.var_2e7
										* BanDo.soCot + cayTrong.var_e0] = (short) cayTrong.var_778;
								// plant -- start
								if (cayTrong.var_34f != -1) {
									DichVuNongTrai.layDoiTuong().sub_1bb(farmId, i, -1);
								}
								cayTrong.var_34f = -1;
								CoTrangThaiAuto.var_6d6 = true;
								DichVuNongTrai.layDoiTuong().sub_1bb(farmId, i, (short) seed);
								final long plantStart = System.currentTimeMillis();
								while (CoTrangThaiAuto.var_6d6) {
									TienIchAuto.sub_b3(10);
									if (System.currentTimeMillis() - plantStart >= 30000L) {
										CoTrangThaiAuto.var_6d6 = false;
										XuLyGoiTin.sub_55().sub_c7();
										return;
									}
								}
								// plant -- end
								cayTrong.var_622 = false;
								cayTrong.var_5d6 = false;
							}
							// Tiles that are not already 37 or 123 get code 100 and are set to the
							// value chosen by var_835.
							if (cayTrong.var_778 != 37 && cayTrong.var_778 != 123) {
								cayTrong.var_778 = ((cayTrong.var_835 == 2) ? 123 : 37);
								cayTrong.var_561 = false;
								BanDo.mangO[cayTrong.var_2e7
										* BanDo.soCot + cayTrong.var_e0] = (short) cayTrong.var_778;
								CoTrangThaiAuto.var_608 = true;
								DichVuNongTrai.layDoiTuong().sub_21a(farmId, i, 100);
								final long start = System.currentTimeMillis();
								while (CoTrangThaiAuto.var_608) {
									TienIchAuto.sub_b3(10);
									if (System.currentTimeMillis() - start >= 30000L) {
										CoTrangThaiAuto.var_608 = false;
										XuLyGoiTin.sub_55().sub_c7();
										return;
									}
								}
							}
							// var_622 and var_5d6 trigger codes 123 and 124, each preceded by
							// sub_69 with the plant count.
							if (cayTrong.var_622) {
								TienIchAuto.sub_69(123, n4, 1);
								CoTrangThaiAuto.var_7af = true;
								DichVuNongTrai.layDoiTuong().sub_21a(farmId, i, 123);
								final long start = System.currentTimeMillis();
								while (CoTrangThaiAuto.var_7af) {
									TienIchAuto.sub_b3(10);
									if (System.currentTimeMillis() - start >= 30000L) {
										CoTrangThaiAuto.var_7af = false;
										XuLyGoiTin.sub_55().sub_c7();
										return;
									}
								}
							}
							if (cayTrong.var_5d6) {
								TienIchAuto.sub_69(124, n4, 1);
								CoTrangThaiAuto.var_776 = true;
								DichVuNongTrai.layDoiTuong().sub_21a(farmId, i, 124);
								final long start = System.currentTimeMillis();
								while (CoTrangThaiAuto.var_776) {
									TienIchAuto.sub_b3(10);
									if (System.currentTimeMillis() - start >= 30000L) {
										CoTrangThaiAuto.var_776 = false;
										XuLyGoiTin.sub_55().sub_c7();
										return;
									}
								}
							}
						}
						i++;
					}
					// n5 to n8 count the queued animals of types 52, 54, 50 and 56; each count
					// later drives that many sellItem calls.
					int n5 = 0;
					int n6 = 0;
					int n7 = 0;
					int n8 = 0;
					final Vector toSell = new Vector<>();
					// Keeps running only while the key suffix matches
					AutoPlayer.running = keyText
							.substring(keyOffset).equals(TienIchAuto.chuoiKhoa);
					for (int j = 0; j < size; ++j) {
						final VatNuoi vatNuoi;
						// Code 122 is repeated while var_4bf is under 100 and the last request
						// changed it, once var_49a passes var_2ac*60-15.
						if ((vatNuoi = (VatNuoi) NongTrai.animals
								.elementAt(j)).var_49a > KhoVatPham.sub_3c9(vatNuoi.var_588).var_2ac * 60 - 15
								&& vatNuoi.var_4bf < 100) {
							int lastAnimalValue = Integer.MIN_VALUE;
							while (vatNuoi.var_4bf < 100 && lastAnimalValue != vatNuoi.var_4bf) {
								lastAnimalValue = vatNuoi.var_4bf;
								CoTrangThaiAuto.var_9d3 = true;
								DichVuNongTrai.layDoiTuong().sub_21a(farmId, vatNuoi.var_5a, 122);
								DichVuNongTrai.layDoiTuong().sub_14e((short) 122, (byte) 1, 1);
								final long start = System.currentTimeMillis();
								while (CoTrangThaiAuto.var_9d3) {
									TienIchAuto.sub_b3(10);
									if (System.currentTimeMillis() - start >= 30000L) {
										CoTrangThaiAuto.var_9d3 = false;
										XuLyGoiTin.sub_55().sub_c7();
										return;
									}
								}
							}
						}
						// Types 52 and 54 whose var_49a is past var_2ac*60 are queued for sale.
						if ((vatNuoi.var_588 == 52 || vatNuoi.var_588 == 54)
								&& vatNuoi.var_49a > KhoVatPham.sub_3c9(vatNuoi.var_588).var_2ac * 60) {
							toSell.addElement(vatNuoi);
							if (vatNuoi.var_588 == 52)
								++n5;
							if (vatNuoi.var_588 == 54)
								++n6;
						}
						if (vatNuoi.var_522) {
							// Maps the type to a code when var_522 is set: 50 and 56 give 117; 51,
							// 52 and 55 give 118; 54 gives 116; 53 gives 119; any other type sends
							// nothing.
							int b = -1;
							switch (vatNuoi.var_588) {
								case 56:
								case 50: {
									b = 117;
									break;
								}
								case 51:
								case 52:
								case 55: {
									b = 118;
									break;
								}
								case 54: {
									b = 116;
									break;
								}
								case 53: {
									b = 119;
									break;
								}
								default: {
									break;
								}
							}
							if (b != -1) {
								TienIchAuto.sub_69(b, size * 3, 1);
								CoTrangThaiAuto.var_958 = true;
								DichVuNongTrai.layDoiTuong().sub_21a(farmId, vatNuoi.var_5a, b);
								final long start = System.currentTimeMillis();
								while (CoTrangThaiAuto.var_958) {
									TienIchAuto.sub_b3(10);
									if (System.currentTimeMillis() - start >= 30000L) {
										CoTrangThaiAuto.var_958 = false;
										XuLyGoiTin.sub_55().sub_c7();
										return;
									}
								}
							}
						}
						if (vatNuoi.var_54e[0]) {
							TienIchAuto.sub_69(121, size, 1);
							CoTrangThaiAuto.var_9b7 = true;
							DichVuNongTrai.layDoiTuong().sub_21a(farmId, vatNuoi.var_5a, 121);
							final long start = System.currentTimeMillis();
							while (CoTrangThaiAuto.var_9b7) {
								TienIchAuto.sub_b3(10);
								if (System.currentTimeMillis() - start >= 30000L) {
									CoTrangThaiAuto.var_9b7 = false;
									XuLyGoiTin.sub_55().sub_c7();
									return;
								}
							}
						}
						if (vatNuoi.var_54e[1]) {
							TienIchAuto.sub_69(120, size, 1);
							CoTrangThaiAuto.var_97b = true;
							DichVuNongTrai.layDoiTuong().sub_21a(farmId, vatNuoi.var_5a, 120);
							final long start = System.currentTimeMillis();
							while (CoTrangThaiAuto.var_97b) {
								TienIchAuto.sub_b3(10);
								if (System.currentTimeMillis() - start >= 30000L) {
									CoTrangThaiAuto.var_97b = false;
									XuLyGoiTin.sub_55().sub_c7();
									return;
								}
							}
						}
					}
					for (int k = 0; k < size; ++k) {
						final VatNuoi vatNuoi2;
						// A positive var_6ff on types 50, 51, 55 or 56 is collected with sub_2be
						// and reset to 0. Lop_ea0.sub_31 gets -50 for types 51 and 55 and -51 for
						// types 50 and 56.
						if ((vatNuoi2 = (VatNuoi) NongTrai.animals
								.elementAt(k)).var_6ff > 0
								&& (vatNuoi2.var_588 == 50 || vatNuoi2.var_588 == 51
										|| vatNuoi2.var_588 == 55 || vatNuoi2.var_588 == 56)) {
							vatNuoi2.var_6ff = 0;
							if (vatNuoi2.var_588 == 51 || vatNuoi2.var_588 == 55) {
								DichVuNongTrai.layDoiTuong().sub_2be(farmId, vatNuoi2.var_5a);
								CapNhatVatNuoi.xoaSuKien(-50);
							}
							if (vatNuoi2.var_588 == 50 || vatNuoi2.var_588 == 56) {
								DichVuNongTrai.layDoiTuong().sub_2be(farmId, vatNuoi2.var_5a);
								CapNhatVatNuoi.xoaSuKien(-51);
								// With var_49a 9800 and an interval of 5, 10080-9800 gives 280,
								// which is below 365, so the animal is queued.
								if (10080 - vatNuoi2.var_49a < 360 + AutoPlayer.intervalMinutes) {
									toSell.addElement(vatNuoi2);
									if (vatNuoi2.var_588 == 50) {
										++n7;
									}
									if (vatNuoi2.var_588 == 56) {
										++n8;
									}
								}
							}
						}
					}
					// Each queued animal is sent with sub_31a, waiting on var_a28 between sends.
					if (!toSell.isEmpty())
						for (int l = 0;
						l < toSell.size(); l++) {
							final VatNuoi vatNuoi3 = (VatNuoi) toSell.elementAt(l);
							CoTrangThaiAuto.var_a28 = true;
							DichVuNongTrai.layDoiTuong().sub_31a(farmId, (byte) vatNuoi3.var_5a);
							final long start = System.currentTimeMillis();
							while (CoTrangThaiAuto.var_a28) {
								TienIchAuto.sub_b3(10);
								if (System.currentTimeMillis() - start >= 30000L) {
									CoTrangThaiAuto.var_a28 = false;
									XuLyGoiTin.sub_55().sub_c7();
									return;
								}
							}
						}
					TienIchAuto.sub_b3(1000);
					// After sub_f43, waits up to 30 s for map 25, where the selling happens.
					NongTrai.sub_51().leaveFarm();
					final long currentTimeMillis2 = System.currentTimeMillis();
					while (true) {
						TienIchAuto.sub_b3(100);
						if (BanDo.var_41 == 25) {
							if (n5 > 0 || n6 > 0 || n7 > 0
									|| n8 > 0) {
								// Sells index 2 for each type 52, index 4 for type 54, index 0 for
								// type 50 and index 6 for type 56.
								if (n5 > 0) {
									for (int n14 = 0; n14 < n5; ++n14) {
										sellItem(2);
										TienIchAuto.sub_b3(50);
									}
								}
								if (n6 > 0) {
									for (int n15 = 0; n15 < n6; ++n15) {
										sellItem(4);
										TienIchAuto.sub_b3(50);
									}
								}
								if (n7 > 0) {
									for (int n16 = 0; n16 < n7; ++n16) {
										sellItem(0);
										TienIchAuto.sub_b3(50);
									}
								}
								if (n8 > 0) {
									for (int n17 = 0; n17 < n8; ++n17) {
										sellItem(6);
										TienIchAuto.sub_b3(50);
									}
								}
							}
							// In multi-account mode the thread ends through sub_c7 without setting
							// lastRunTime, both when accounts is null and when another account
							// remains.
							if (AutoPlayer.multiAccount) {
								if (accounts == null) {
									TienIchAuto.sub_b3(1000);
									XuLyGoiTin.sub_55().sub_c7();
									return;
								}
								if (accounts.length > 1 && ++AutoPlayer.accountIndex < accounts.length) {
									TienIchAuto.sub_b3(1000);
									XuLyGoiTin.sub_55().sub_c7();
									return;
								}
							}
							// Park visit: leave to -1, set var_35f to 5, send sub_22c(9), wait for
							// map 11, then sub_99(6, -1) and wait for map 6.
							if (AutoPlayer.visitPark) {
								TienIchAuto.sub_b3(1000);
								DichVuTaiKhoan.sub_1c().sub_22c(8);
								if (!waitForMap(-1)) {
									XuLyGoiTin.sub_55().sub_c7();
									return;
								}
								else {
									TienIchAuto.sub_b3(1000);
									if (BanDo.var_41 == -1) {
										Lop_dcb.sub_35().chiSoChon = 5;
										DichVuTaiKhoan.sub_1c().sub_22c(9);
										final long currentTimeMillis3 = System.currentTimeMillis();
										while (true) {
											TienIchAuto.sub_b3(100);
											if (BanDo.var_41 == 11)
												break;
											if (System.currentTimeMillis() - currentTimeMillis3 >= 30000L) {
												XuLyGoiTin.sub_55().sub_c7();
												return;
											}
										}
										TienIchAuto.sub_b3(2000);
										DichVuCongVien.layDoiTuong().sub_99(6, -1);
										final long currentTimeMillis4 = System.currentTimeMillis();
										while (BanDo.var_41 != 6) {
											if (System.currentTimeMillis() - currentTimeMillis4 >= 30000L) {
												XuLyGoiTin.sub_55().sub_c7();
												return;
											}
										}
										if (!Lop_3102.var_85)
											Lop_3102.var_85 = true;
										// var_813[6] is held true for the first 2500 ms and
										// var_813[8] until 3500 ms; both end false. With 50 ms
										// steps that is about 50 and 20 passes.
										long n18 = System.currentTimeMillis();
										while (true) {
											if (System
													.currentTimeMillis() - n18 < 2500L) {
												ManHinhChinh.keyHeld[6] = true;
											} else {
												ManHinhChinh.keyHeld[6] = false;
												if (System
														.currentTimeMillis() - n18 < 3500L) {
													ManHinhChinh.keyHeld[8] = true;
												} else {
													break;
												}
											}
											TienIchAuto.sub_b3(50);
										}
										ManHinhChinh.keyHeld[8] = false;
									}
								}
							}
							// Set only when a round completes, so the interval is measured from
							// the end of a round.
							AutoPlayer.lastRunTime = System.currentTimeMillis();
							break round;
						}
						if (System.currentTimeMillis()
								- currentTimeMillis2 >= 30000L) {
							XuLyGoiTin.sub_55().sub_c7();
							return;
						}
					}
				}
			}
			// This 100 ms pause paces both the chat counter and the interval check.
			TienIchAuto.sub_b3(100);
		}
	}
}
