package main;

final class ChuyenNhanVat implements HanhDong {
	//Dữ liệu
	private Lop_512b[] danhSachTaiKhoan = null;
	private final String tenFileTaiKhoan = ChuoiModAuto.var_65a[0];
	
	//Phương thức
	@Override
	public final void thucHien() {
		String taiKhoan = ManHinhDangNhap.sub_11b().var_264.layVanBan();
		String matKhau = ManHinhDangNhap.sub_11b().var_29a.layVanBan();
		if (!taiKhoan.equals("") && !matKhau.equals("")) {
			String chuoiRms;
			//Đọc file rms nạp danh sách tài khoản
			if ((chuoiRms = LuuTruRMS.docRMS(tenFileTaiKhoan)) != null && chuoiRms.length() > 0) {
				String[] dong = TienIchAuto.sub_18e(chuoiRms, "\n");
				danhSachTaiKhoan = new Lop_512b[dong.length];
				for (int i = 0; i < danhSachTaiKhoan.length; i++) {
					String[] thongTin = TienIchAuto.sub_18e(dong[i], "|");
					//Kiểm tra nếu tài khoản đã tồn tại
					if (taiKhoan.equals(thongTin[0])) {
						ManHinhChinh.hienThongBao("Tài khoản đã tồn tại!");
						return;
					}
					danhSachTaiKhoan[i] = new Lop_512b(thongTin[0], dong[i].substring(thongTin[0].length() + 1));
				}
			}
			String chuoiCu = "";
			//Biến danh sách tài khoản thành chuỗi tài khoản
			if (danhSachTaiKhoan != null && danhSachTaiKhoan.length > 0) {
				for (int i = 0; i < danhSachTaiKhoan.length; i++) {
					chuoiCu += danhSachTaiKhoan[i].first + "|" + danhSachTaiKhoan[i].second + "\n";
				}
			}
			String chuoiMoi = chuoiCu + taiKhoan + "|" + matKhau;
			//Lưu chuỗi tài khoản vào file rms
			LuuTruRMS.ghiRMS(tenFileTaiKhoan, chuoiMoi);
			ManHinhChinh.hienThongBao("Thêm tài khoản thành công!");
		} else
			ManHinhChinh.hienThongBao("Nhập tài khoản và mật khẩu!");
	}
}
