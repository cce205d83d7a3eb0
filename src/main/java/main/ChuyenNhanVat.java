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
			//Đọc file rms nạp danh sách tài khoản
			if ((danhSachTaiKhoan = Lop_3310.docDanhSach()) != null) {
				for (int i = 0; i < danhSachTaiKhoan.length; i++) {
					//Kiểm tra nếu tài khoản đã tồn tại
					if (taiKhoan.equals(danhSachTaiKhoan[i].first)) {
						ManHinhChinh.hienThongBao("Tài khoản đã tồn tại!");
						return;
					}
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
