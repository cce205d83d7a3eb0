/*
 * The game's language table: every text the screens show (button labels, notices, titles, units),
 * the names of the resource packs opened through GiaiMaTaiNguyen, and the tutorial pages. All
 * members are static; ManHinhChinh creates the one instance at start. Fields stay assignable
 * (AutoPlayer swaps var_1724, XuLyGoiTin replaces var_3d1c).
 */
package main;

/**
 * Several texts sit in more than one field, for example "Nhắn tin" in var_5a3, var_acc and
 * var_2382, or "Sẵn sàng" in var_3e5 and var_3bc9. Each field is a separate reference, so
 * assigning a new text to one changes only the screens that read that field.
 */
public final class NgonNguGame {
	public static String var_1c7 = "Gia đình";
	public static String var_1e0 = "Vui lòng chờ";
	public static String var_234 = "Menu";
	public static String var_26c = "Đóng";
	public static String var_2c5 = "đồng ý";
	public static String var_342 = "Làm mới";
	public static String var_350 = "Nâng cấp";
	public static String var_36d = "Tăng tốc";
	public static String var_387 = "Vào";
	public static String var_3e5 = "Sẵn sàng";
	public static String var_400 = "Hủy sẵn sàng";
	public static String var_453 = "Đang mặc";
	public static String var_4b5 = "Chế biến";
	public static String var_4f2 = "Bắt đầu";
	public static String var_536 = "Có";
	public static String var_569 = "Không";
	public static String var_5a3 = "Nhắn tin";
	public static String var_5f5 = "Đặt cược";
	public static String var_641 = "Chế độ";
	public static String var_650 = "Mật khẩu";
	/**
	 * Holds the same text as ManHinhDangNhap's private NHAN_MAT_KHAU, but the login screen draws
	 * its password label from that constant, so changing this field does not relabel it.
	 */
	public static String var_697 = "Rời bàn";
	public static String var_745 = "Đuổi";
	public static String var_76b = "Tiếp tục";
	public static String var_7a5 = "Thoát";
	public static String var_7d7 = "Kết bạn";
	public static String var_826 = "OK";
	public static String var_878 = "Đánh";
	public static String var_8a7 = "Bỏ lượt";
	public static String var_8d0 = "Xu";
	public static String var_926 = "Lượng";
	public static String var_95d = "Bỏ chọn";
	public static String var_97f = "Nhập mức cược:";
	public static String var_989 = "Bạn có lời mời vào phòng chơi!";
	public static String var_9b5 = "Đã đặt mật khẩu!";
	public static String var_9ea = "Hết giờ!";
	public static String var_a98 = "Hết bài";
	public static String var_acc = "Nhắn tin";
	public static String var_b10 = "Chưa kết nối tới máy chủ!";
	/**
	 * Passed to ManHinhChinh.sub_6a3 by ManHinhDangNhap.sub_c9d when the login command runs,
	 * before var_a6d is stamped and sub_3e6 connects and sends the account.
	 */
	public static String var_b73 = "Đang kết nối...";
	public static String var_bcc = "Chọn";
	public static String var_c1f = "Bạn có muốn rời khỏi đây?";
	public static String var_c46 = "Bạn có chắc muốn bỏ lượt?";
	public static String var_c5a = "Bạn chưa chọn bài!";
	public static String var_cfe = "Bài đánh không hợp lệ!";
	/**
	 * Read by sub_2e0 on every call, so a value assigned here is what every later sub_2e0 caller
	 * gets.
	 */
	public static String var_d08 = "$";
	public static String var_d2c = " bỏ lượt";
	public static String var_d56 = "Về thứ ";
	public static String var_d91 = "Không thể kết nối tới máy chủ!";
	public static String var_db6 = "Mua";
	public static String var_e0d = "Bạn bè";
	public static String var_e53 = "Cài đặt";
	public static String var_e8f = "Ăn";
	public static String var_edc = "Bốc bài";
	public static String var_eed = "Hạ bài";
	public static String var_f43 = "Chỉ được đánh một lá!";
	public static String var_f8d = "Hãy chọn một lá để đánh!";
	public static String var_fdd = "Không thể đánh lá này!";
	public static String var_1018 = "Chưa đến lượt bạn!";
	public static String var_105a = "Không hạ được bài!";
	/**
	 * The limit of five is written into the text itself, so the text does not follow any limit
	 * kept in code.
	 */
	public static String var_109a = "Chỉ được chọn tối đa 5 lá!";
	public static String var_10a9 = "Không ăn được lá này!";
	public static String var_1107 = "Tìm bạn";
	public static String var_1170 = "Tiền: ";
	public static String var_11d5 = "Lối ra";
	/**
	 * Five resource pack paths, each a leading slash and a file name. var_1308 starts equal to
	 * coinGroup further down, but the two are separate fields and can differ once either is
	 * assigned.
	 */
	public static String var_127d = "/b.clazz";
	public static String var_1308 = "/c.clazz";
	public static String var_1316 = "/d.clazz";
	public static String var_134d = "/e.clazz";
	public static String var_1384 = "/f.clazz";
	public static String var_13bd = "Số lượng: ";
	public static String var_13ed = "Giá: ";
	public static String var_1440 = "Tên: ";
	public static String var_145c = "Quần";
	public static String var_14b0 = "Áo";
	public static String var_14c7 = "Tóc";
	public static String var_1528 = "Mũ";
	public static String var_1548 = "Bạn có muốn mua vật phẩm này?";
	public static String var_1554 = "Chọn cách trả tiền:";
	public static String var_159f = "http://";
	public static String var_1600 = "#ten";
	public static String var_160e = "Tiền";
	public static String var_1650 = "Thành tiền: ";
	public static String var_16c3 = "Nhà kho";
	public static String var_1724 = "Mất kết nối với máy chủ!";
	public static String var_1771 = "Thắng";
	public static String var_179d = "Thua";
	public static String var_17b3 = "Hòa";
	public static String var_17c6 = "Bỏ cuộc";
	public static String var_17f6 = "Chưa đủ người chơi!";
	public static String var_184d = " đã vào bàn";
	public static String var_1860 = "Lưu";
	public static String var_188c = "Khu vực này đã đầy!";
	public static String var_1906 = "Không đánh được lá này!";
	public static String var_1910 = "Hãy chọn ít nhất 2 lá để ăn!";
	public static String var_1966 = "Gửi";
	public static String var_1995 = "Xóa";
	public static String var_19c2 = "Đang đi đến ";
	public static String var_19f6 = "Xem";
	public static String var_1a2c = "Trồng cây";
	public static String var_1a89 = "Bạn không có ";
	public static String var_1ac5 = "Bán";
	public static String var_1b1f = "Cây đang lớn, bạn có muốn nhổ bỏ?";
	public static String var_1b72 = "Đói";
	public static String var_1ba2 = "Bệnh";
	public static String var_1baf = "Bẩn";
	public static String var_1bbe = "Buồn";
	public static String var_1c13 = "Thịt";
	public static String var_1c4c = "Quả";
	public static String var_1c7f = "Chủ nông trại không có ở đây!";
	public static String var_1cb6 = "Bạn có muốn bán";
	public static String var_1ccb = " cái";
	public static String var_1ce7 = "Vật phẩm";
	public static String var_1d09 = "Hạt giống";
	public static String var_1d47 = "Đây không phải nông trại của bạn!";
	public static String var_1d95 = "Sản phẩm";
	public static String var_1dce = "Bạn chưa có đất, hãy mua đất để trồng trọt!";
	public static String var_1e2c = "Không đủ vật phẩm!";
	public static String var_1e41 = "Bạn đã bán được ";
	public static String var_1e52 = "Cá nhân";
	public static String var_1e66 = "Chức năng";
	/**
	 * Same text as var_1ac5, kept in its own field.
	 */
	public static String var_212c = "Bán";
	public static String var_2216 = "Mật khẩu nhà";
	/**
	 * Label of the login screen's command with code 1, which opens ManHinhChonNoiDung.
	 * ManHinhDangNhap.sub_117 reads it only when the buttons are rebuilt, so a new value shows
	 * after the next sub_1a6 or rebuild.
	 */
	public static String var_225e = "Chọn máy chủ";
	public static String var_22dd = "Tin nhắn";
	public static String var_22fd = "Tặng quà";
	public static String var_233a = "Ôm";
	public static String var_2369 = "Hôn";
	public static String var_2378 = "Xem thông tin";
	public static String var_2382 = "Nhắn tin";
	public static String var_23cc = "Hành động";
	public static String var_2427 = "Biểu cảm";
	public static String var_2478 = "Tương tác";
	public static String var_2485 = "đã kết hôn với ";
	public static String var_2505 = "Từ chối";
	public static String var_2561 = "Chỉ số";
	/**
	 * Drawn by ManHinhDangNhap.sub_6c6 one text line above the user name box on every paint, so,
	 * unlike var_225e, a change here shows on the next frame.
	 */
	public static String var_25e0 = "Tài khoản";
	public static String var_26b2 = "Chọn";
	public static String var_26f0 = "Tạo nhân vật";
	public static String var_26fe = "Không tải được bản đồ!";
	public static String var_270b = "Hủy";
	public static String var_2769 = "Đã chín";
	public static String var_27c2 = "Hành trang";
	/**
	 * var_2f75 holds the same sentence in its own field, so the two can be reworded apart.
	 */
	public static String var_27ff = "Bạn có muốn bán vật phẩm này?";
	public static String var_2811 = "Chuyển";
	public static String var_281f = "Độ bền: ";
	public static String var_2841 = "Mặc/Cởi";
	public static String var_2850 = "Đã gửi tin nhắn!";
	public static String var_28b4 = "Gửi tin nhắn thất bại!";
	public static String var_2918 = "Bạn có muốn rời bàn?";
	public static String var_293c = "Thông tin";
	public static String var_2977 = "Đổi mật khẩu";
	public static String var_2997 = "Xong";
	public static String var_2a73 = "Kinh nghiệm: ";
	public static String var_2ad0 = "Danh hiệu";
	public static String var_2b37 = "Số điện thoại";
	public static String var_2b7b = "Cập nhật số điện thoại";
	public static String var_2ba3 = "Số điện thoại:";
	public static String var_2bf0 = "Nhập số điện thoại của bạn.";
	public static String var_2c0b = "Hỗ trợ";
	public static String var_2c47 = "Bạn có chắc muốn làm lại từ đầu?";
	public static String var_2c8d = "Bạn có muốn mở trang này?";
	public static String var_2ca7 = "ngày";
	public static String var_2cd1 = "Cửa hàng";
	public static String var_2d18 = "Đổi";
	public static String var_2d9d = "Vĩnh viễn";
	public static String var_2dad = "Bạn có muốn trả";
	public static String var_2dea = "Đặt";
	public static String var_2e04 = "Sửa nhà";
	public static String var_2e52 = "Nội thất";
	public static String var_2e78 = "Sàn nhà";
	public static String var_2ecc = "Sắp xếp";
	public static String var_2ee4 = "Bạn chưa chọn vật phẩm!";
	public static String var_2f3c = "Di chuyển";
	public static String var_2f5b = "Xoay";
	public static String var_2f75 = "Bạn có muốn bán vật phẩm này?";
	public static String var_2fd4 = "Không thể đặt ở đây!";
	public static String var_302b = "Ở đây đã có đồ vật!";
	public static String var_306c = "Ô này không dùng được!";
	public static String var_309f = "Không có bạn bè nào có nhà này!";
	public static String var_30e9 = "Nhà mình";
	public static String var_313b = "Nhà bạn bè";
	public static String var_318d = "cho";
	public static String var_31eb = "tặng";
	public static String var_3216 = "Thăm nhà";
	public static String var_3227 = "Làm lại";
	public static String var_3258 = "Có thông báo mới!";
	public static String var_329c = "Móm";
	public static String var_32c2 = "Ù";
	public static String var_3301 = "Đền";
	public static String var_335a = "Tủ đồ";
	public static String var_337e = "Không tải được danh sách máy chủ!";
	public static String var_34c7 = "Quay";
	public static String var_3543 = "Quay lại";
	public static String var_3573 = "Yêu cầu cấp: ";
	public static String var_35d0 = "Phụ kiện";
	public static String var_35de = "Xin chào";
	public static String var_35f9 = "Bỏ qua";
	public static String var_3637 = "Bạn có muốn chọn ngẫu nhiên?";
	public static String var_3684 = "Nâng cấp";
	public static String var_36fd = "Kho không có hạt giống!";
	public static String var_3745 = "Không có ô đất nào phù hợp!";
	public static String var_37a5 = "Bạn có muốn mở rộng nông trại?";
	public static String var_37c0 = "Không thể thực hiện!";
	public static String var_37e8 = "Ô đất này không cần chăm sóc!";
	public static String var_3814 = "Chưa đến lúc thu hoạch!";
	public static String var_386e = "Cây chưa chín!";
	public static String var_388c = "Không có cây nào cần chăm sóc!";
	public static String var_38bb = "Trứng";
	public static String var_3913 = "Thời gian lớn";
	public static String var_396e = "Hạn sử dụng";
	public static String var_39b6 = "Cửa hàng";
	public static String var_39d9 = "Vật nuôi";
	public static String var_39ef = "Hủy chọn";
	public static String var_3a34 = "Thu hoạch";
	/**
	 * Shown by Lop_fd6 when no entry of NongTrai.seedItems has var_18 equal to 120, right before
	 * that action sends command 8 to NongTrai.sub_51().
	 */
	public static String var_3a4c = "Không có thức ăn!";
	public static String var_3abe = "Chữa bệnh";
	public static String var_3b36 = "Cho ăn";
	public static String var_3b87 = "Bạn có muốn đăng ký kết hôn?";
	public static String var_3bc9 = "Sẵn sàng";
	public static String var_3bfa = "Xem thông tin";
	public static String var_3c3e = "Bạn có muốn rời cuộc đua?";
	public static String var_3c69 = "Chọn mức tiền";
	public static String var_3c76 = "Số lượng";
	public static String var_3ca4 = "Phe";
	public static String var_3ccc = "Bạn có chắc chắn không?";
	/**
	 * The String[] and String[][] fields from here are single shared arrays, so storing into an
	 * element changes that text for every reader. The tutorial methods at the end instead build
	 * new arrays on each call.
	 */
	public static String[] var_3d07 = {"Chế độ thường", "Chế độ nhanh", "Chế độ đội"};
	/**
	 * A reader that copied this array reference into its own field keeps the old names after the
	 * field is given a new array.
	 */
	public static String[] var_3d1c = {"Phòng thường", "Phòng VIP", "Phòng cao thủ", "Phòng riêng"};
	/**
	 * "Phòng thường" is at index 1 here but at index 0 in var_3d1c, so the same index names
	 * different rooms in the two lists.
	 */
	public static String[] var_3d32 = {"Phòng tập", "Phòng thường", "Phòng VIP", "Phòng riêng"};
	/**
	 * Entries 0 and 3 hold the same text, and entry 1 equals var_2a73. Entry 2 alone has no colon
	 * or trailing space.
	 */
	public static String[] var_3d47 = {"Cấp độ: ", "Kinh nghiệm: ", "Cấp", "Cấp độ: "};
	/**
	 * Index order matches the rows of var_4223: 0 for the serial number field and 1 for the card
	 * code field.
	 */
	public static String[] var_3d73 = {"Chưa nhập số seri!", "Chưa nhập mã thẻ!"};
	public static String[] var_3dc6 = {"Tặng bài hát", "Nghe thử", "Nghe cả bài"};
	/**
	 * Messages 0 to 2 follow the order of var_4198's three rows (old, new and repeated password).
	 * Message 3 is for a repeat that differs from the new password, and message 4 is for a new
	 * password equal to the old one.
	 */
	public static String[] var_3ddf = {"Chưa nhập mật khẩu cũ!", "Chưa nhập mật khẩu mới!", "Chưa nhập lại mật khẩu mới!", "Mật khẩu nhập lại không khớp!", "Mật khẩu mới phải khác mật khẩu cũ!"};
	/**
	 * Only entry 0, "Cấp ", ends with a space; the other five are plain stat names.
	 */
	public static String[] var_3e9c = {"Cấp ", "Sức khỏe", "Vui vẻ", "Sạch sẽ", "No bụng", "Thân thiện"};
	public static String[] var_3fbc = {"Ngồi", "Nhảy", "Vẫy tay", "Ngủ"};
	/**
	 * Eight place names, from "Nhà riêng" at index 0 through "Nông trại" at index 7.
	 */
	public static String[] var_3fdc = {"Nhà riêng", "Công viên", "Bản đồ khu vực", "Quảng trường", "Khu mua sắm", "Hồ câu cá", "Trường đua", "Nông trại"};
	/**
	 * Table grades in the same order as the room grades of var_3d1c: thường, VIP, cao thủ, riêng.
	 */
	public static String[] var_4037 = {"Bàn thường", "Bàn VIP", "Bàn cao thủ", "Bàn riêng"};
	/**
	 * The pieces carry their own spaces ("Chúc mừng ", " và "), which fits two names placed after
	 * entries 0 and 1, with entry 2 closing the sentence.
	 */
	public static String[] var_404f = {"Chúc mừng ", " và ", " đã nên duyên vợ chồng!"};
	/**
	 * Only entry 0 ends with a space, like var_404f[0]; entries 1 to 3 are whole sentences.
	 */
	public static String[] var_40a4 = {"Hôm nay ", "Hai con có đồng ý nên duyên không?", "Xin chúc phúc cho đôi uyên ương!", "Chúc hai con trăm năm hạnh phúc!"};
	public static String[] var_40ef = {"Thường", "Đỏ", "Trắng", "Đặc biệt"};
	/**
	 * In order, these fit the codes 0 to 6 returned by Lop_e60.sub_7b: 0 a single card, 1 a run, 2
	 * a pair, 3 three of a rank, 4 three pairs in a row, 5 four pairs in a row, 6 four of a rank.
	 * sub_7b's -1 has no entry, and using it as an index throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] var_4160 = {"Rác", "Sảnh", "Đôi", "Sám cô", "Ba đôi thông", "Bốn đôi thông", "Tứ quý"};
	/**
	 * One row per field of the change-password form, with the prompt in column 0 and an empty
	 * second entry in column 1.
	 */
	public static String[][] var_4198 = {{"Mật khẩu cũ:", ""}, {"Mật khẩu mới:", ""}, {"Nhập lại:", ""}};
	/**
	 * Each row reads {off choice, on choice, setting name}. The volume row leaves both choices
	 * empty, and the connection row offers "Di động" and "Wi-Fi" in place of Tắt and Bật.
	 */
	public static String[][] var_41f1 = {{"Tắt", "Bật", "Âm thanh"}, {"Tắt", "Bật", "Rung"}, {"", "", "Âm lượng"}, {"Di động", "Wi-Fi", "Kết nối"}, {"Tắt", "Bật", "Bàn phím ảo"}};
	public static String[][] var_4223 = {{"Số seri:", ""}, {"Mã thẻ:", ""}};
	public static String var_422d = "Không đủ ";
	/**
	 * Same text as var_13ed, in a separate field.
	 */
	public static String var_425a = "Giá: ";
	public static String var_429c = "Chọn để xem chi tiết";
	public static String var_42d0 = "Hoàn thành";
	public static String var_42fe = "Thời gian: ";
	public static String var_4346 = "Đang nâng cấp";
	/**
	 * Same text as var_3a34, in a separate field.
	 */
	public static String var_439d = "Thu hoạch";
	public static String var_43cd = "Bạn có muốn thoát?";
	public static String var_43ed = "Loại";

	/**
	 * The fields from here have descriptive names, and several repeat texts above: chuHuy and
	 * chuoiNut2 equal var_270b, labelMiddle equals var_3543, and nhanSoLuong equals var_1ccb.
	 */
	public static String chuBanDo = "Bản đồ";
	public static String chuGiamDiem = "Trừ";
	public static String chuHuy = "Hủy";
	public static String chuTangDiem = "Cộng";
	public static String chuXacNhan = "Xác nhận";
	public static String chuoiBoCa = "Cá sổng rồi!";
	public static String chuoiCaCan = "Cá cắn câu!";
	public static String chuoiNhan = "Điểm: ";
	public static String chuoiNut1 = "Câu";
	public static String chuoiNut2 = "Hủy";
	public static String chuoiNut3 = "Cắt dây";
	public static String coinGroup = "/c.clazz";
	public static String[] danhSachMuc = {"Bài 13 lá", "Bài 9 lá", "Xếp ba", "Sáu ô"};
	public static String donVi = " điểm";
	public static String inputTitle = "Nhập số tiền:";
	public static String labelMiddle = "Quay lại";
	public static String labelRight = "Chọn";
	public static String[] labels = {"Nạp tiền", "Gửi tiền", "Nhập số tiền"};
	public static String nhanSoLuong = " cái";
	public static String[] optionLabels = {"Gửi vào", "Rút ra"};
	/**
	 * Starts equal to tenGoiTaiNguyen; because they are separate fields, assigning a new path to
	 * one leaves the other on the old pack.
	 */
	public static String plantGroup = "/g.clazz";
	public static String tenGoiTaiNguyen = "/g.clazz";
	/**
	 * Two different wait texts: the first reads as a transaction in progress, the second as
	 * processing.
	 */
	public static String thongBaoChoBanHang = "Đang giao dịch...";
	public static String thongBaoChoNongTrai = "Đang xử lý...";

	/** Folder of the current language's resources, put before every resource path. */
	public static String sub_3b() {
		return "";
	}

	/** Unit written after an amount of money. */
	public static String sub_2e0() {
		return var_d08;
	}

	// Tutorial pages: one String[] of paragraphs per step.
	public static String[][] sub_9c() {
		// Six steps, all one paragraph except step 0, which has two. Because each call builds a
		// fresh array, a caller may change entries without altering the pages that later calls
		// return.
		return new String[][] {
			{"Chào mừng bạn đến thành phố!", "Quảng trường là nơi gặp gỡ mọi người."},
			{"Nông trại là nơi bạn trồng cây và nuôi thú."},
			{"Khu mua sắm bán quần áo và vật phẩm."},
			{"Công viên có hồ nước và nhà cưới."},
			{"Hồ câu cá giúp bạn kiếm thêm tiền."},
			{"Hãy chọn một nơi trên bản đồ để đến đó."}
		};
	}

	public static String[][] sub_d6() {
		// Three one-paragraph steps, also rebuilt on every call.
		return new String[][] {
			{"Đi theo mũi tên để đến nơi cần đến."},
			{"Nhấn phím chọn để nói chuyện với nhân vật."},
			{"Làm tốt lắm! Hãy đi tiếp."}
		};
	}

	public static String[][] sub_ff() {
		// Three steps; step 0 has two paragraphs, and its second repeats step 2's only paragraph.
		return new String[][] {
			{"Đây là khu mua sắm.", "Chạm vào cửa hàng có mũi tên để vào."},
			{"Chạm vào nơi có mũi tên để vào xem."},
			{"Chạm vào cửa hàng có mũi tên để vào."}
		};
	}

	public static String[][] sub_12e() {
		// Two one-paragraph steps.
		return new String[][] {
			{"Bạn đã hoàn thành bước này."},
			{"Hãy tiếp tục khám phá thành phố."}
		};
	}

	public static String[][] sub_18c() {
		// Four one-paragraph steps; the first three mention the shop and the last one the gate to
		// the farm.
		return new String[][] {
			{"Đây là sảnh nông trại. Chọn cửa hàng để mua hạt giống."},
			{"Hạt giống mua ở đây được gieo trên nông trại. Đóng cửa hàng để đi tiếp."},
			{"Mua thêm hạt giống, hoặc đóng cửa hàng."},
			{"Chọn cổng để vào nông trại của bạn."}
		};
	}

	public static String[][] sub_205() {
		// Seven one-paragraph steps, the longest of the page sets.
		return new String[][] {
			{"Chọn một ô đất trống."},
			{"Chọn hạt giống để gieo."},
			{"Cây đã được gieo."},
			{"Đây là nhà kho của bạn."},
			{"Đây là chuồng vật nuôi."},
			{"Hãy cho vật nuôi ăn mỗi ngày."},
			{"Bạn đã biết cách chăm sóc nông trại!"}
		};
	}

	public static String[][] sub_238() {
		return new String[][] {
			{"Nhấn phím chọn để vào đây."},
			{"Chúc bạn vui vẻ!"}
		};
	}

	public static String[][] sub_25a() {
		// Five one-paragraph steps; steps 1 to 3 each point out one exit (left, right, top).
		return new String[][] {
			{"Hãy làm quen với thành phố."},
			{"Đây là lối ra bên trái."},
			{"Đây là lối ra bên phải."},
			{"Đây là lối ra phía trên."},
			{"Bạn đã sẵn sàng. Chúc bạn chơi vui!"}
		};
	}

	public static String[] sub_29d() {
		// Unlike the other page methods, this returns a plain String[] of two paragraphs rather
		// than one array per step, yet it too is built anew on each call.
		return new String[] {"Đây là nơi bạn bắt đầu.", "Hãy đi theo mũi tên."};
	}
}
