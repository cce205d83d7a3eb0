/*
 * Runs one action chosen by loaiHanhDong. Type 100 opens a three-button wheel menu, type 26 closes
 * the notice and passes viTri to CongVien, and other types either act on the Lop_3e11 directly or
 * ask for confirmation before sending ma, loaiHanhDong and giaTri. Buttons and dialogs built here
 * capture this instance, so their later callbacks read the same fields. The two static flags are
 * shared by every instance and keep the background loops started here running while they are true.
 */
package main;

import java.util.Random;
import java.util.Vector;

final class Lop_4d2c implements HanhDong {

    private Lop_3e11 doiTuongGoc;
    private short viTri;
    private int ma;
    private String thongDiep;
    private int loaiHanhDong;
    private int giaTri;
    /**
     * Read by the auto-spin thread on every pass, so setting it to false ends that loop after the
     * current sleep.
     */
    public static volatile boolean isRunningAutoSpin = false;
	public static volatile boolean isActiveAutoUpgrade = false;
	private static Random rd = new Random();

    public Lop_4d2c(
            CongVien heThong,
            Lop_3e11 doiTuong,
            short viTri,
            int loaiHanhDong,
            String chuoiThongBao,
            int ma,
            int soTien) {

        doiTuongGoc = doiTuong;
        this.viTri = viTri;
        this.loaiHanhDong = loaiHanhDong;
        thongDiep = chuoiThongBao;
        this.ma = ma;
        giaTri = soTien;
    }
    
 	 public void doShowWheelMenu() {
 		Vector nutTuongTac = new Vector();
 		nutTuongTac.addElement(new NutBam("T\u1ef1 \u0111\u1ed9ng quay", new HanhDong() {
 			
 			@Override
     		public void thucHien() {
 				// Each press starts a separate thread, and all of those threads poll the same
 				// flag.
 				isRunningAutoSpin = true;
 				new Thread(new Runnable() {
 					@Override
 					public void run() {
 						while(isRunningAutoSpin){
 							try {
 								// Sends a spin for viTri with an angle of 0 to 179 every 10 ms.
 								// The interrupt is caught inside the loop, so the thread keeps
 								// going.
 								int degree = rd.nextInt(180);
 								DichVuTaiKhoan.sub_1c().sub_447(viTri, degree);
 								Thread.sleep(10);
 							} catch(InterruptedException e) {
 					
 							}
 							
 						}
 					}
 				}).start();
     		}
 			
 			
 		}));
 		nutTuongTac.addElement(new NutBam("Quay b\u00ecnh th\u01b0\u1eddng", new HanhDong() {
 			
 			@Override
     		public void thucHien() {
 				// Calls RuongDo's sub_19d before passing ManHinhChinh.var_d66 and viTri to
 				// Lop_3a1f.
 				RuongDo.sub_1a8().sub_19d();
 				ManHinhVongQuay.layInstance().batDau(ManHinhChinh.var_d66, viTri);
 					
     		}
 			
 			
 		}));
 		// The mod's angle entry: DatGocXoay reads the typed angle and opens the wheel.
 		nutTuongTac.addElement(new NutBam(ChuoiModAuto.NHAP_GOC_QUAY, new HanhDong() {
 			public void thucHien() {
 				ManHinhChinh.var_e35.moHopThoaiNhap(ChuoiModAuto.NHAP_GOC_QUAY, new DatGocXoay(viTri), 1);
 			}
 		}));
 	    HopThoaiThongBao.sub_43().sub_106(nutTuongTac,
         2);
 	 }

    @Override
    public final void thucHien() {
        if (loaiHanhDong == 100) {
			doShowWheelMenu();
		} else if (loaiHanhDong == 26) {
            ManHinhChinh.dongThongBao();
            CongVien.sub_13().sub_591(viTri);
            RuongDo.sub_1a8().sub_19d();
        } else {
            // Lay doi tuong hien tai tai vi tri
            Lop_3e11 doiTuongHienTai = doiTuongGoc;

            // Neu doi tuong goc khong hop le thi lay lai doi tuong theo vi tri
            if (doiTuongGoc.var_40d == -1) {
                // When the stored object's var_40d is -1, the object is looked up again by viTri,
                // and all later calls act on that one.
                doiTuongHienTai = DuLieuGame.sub_82c(
                        viTri);
            }

            // ma == -1 and types 17 and 18 skip any confirmation.
            if ((ma == -1)
                    || (loaiHanhDong == 17)
                    || (loaiHanhDong == 18)) {
                CongVien.sub_f7c(doiTuongHienTai);
            } else {
                // --- Neu chuoi thong bao bat dau bang chuoi `Ban muon nang cap `
                if (thongDiep.startsWith("B\u1ea1n mu\u1ed1n n\u00e2ng c\u1ea5p ")) {
                	// Hien thong bao hoi xem co muon nang cap tu dong hay khong.
                	Vector nutTuongTac = new Vector();
                	nutTuongTac.addElement(new NutBam("N\u00e2ng c\u1ea5p", new HanhDong() {
						@Override
						public void thucHien() {
							// The plain upgrade confirms once with thongDiep and then runs a
							// Lop_204 built from the same three values.
							ManHinhChinh.sub_5a2(thongDiep,
							new Lop_204(
							ma,
							loaiHanhDong,
							giaTri));
						}
					}));
                	nutTuongTac.addElement(new NutBam("N\u00e2ng c\u1ea5p t\u1ef1 \u0111\u1ed9ng", new HanhDong() {
						@Override
						public void thucHien() {
							ManHinhChinh.sub_5a2(thongDiep,
								new HanhDong() {
								@Override
								public void thucHien() {
									// After confirmation, a thread repeats the upgrade request
									// every 200 ms while isActiveAutoUpgrade stays true. The try
									// wraps the whole loop, so an interrupt ends it.
									isActiveAutoUpgrade = true;
									new Thread(new Runnable() {
										@Override
										public void run() {
											try {
												while(isActiveAutoUpgrade) {
													DichVuCongVien.layDoiTuong()
													.sub_3a1(ma, loaiHanhDong,
													giaTri);
													Thread.sleep(200);
												}
											} catch (InterruptedException e) {
												
											}
											
										}
										
									}).start();
									
								}
							});
						}
                		
                	}));
                	HopThoaiThongBao.sub_43()
                    .sub_106(nutTuongTac, 2);
                } else {
                    // Any other message goes straight to a single confirmation.
                    ManHinhChinh.sub_5a2(thongDiep,
                            new Lop_204(
                            ma,
                            loaiHanhDong,
                            giaTri));
                }
            }
        }
    }
}
