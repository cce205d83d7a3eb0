/*
 * Holds the Vietnamese display text for the automation mod: menu labels, icon file names, progress
 * and result messages, prompts and help text. Every member is a static constant, so other classes
 * read them by field and index. For example, ChuyenNhanVat uses var_65a[0] as the name of the RMS
 * record that stores its account list. Because the arrays are only final references, their
 * elements can still be reassigned, and any such change would be seen by every reader.
 */
package main;

/**
 * Declared final and holding only static fields, so the class is never subclassed and needs no
 * instance.
 */
public final class ChuoiModAuto {
	//Chuỗi chung
	public static final String CHO_XIU = "Chờ xíu...";
	/**
	 * Row 0 holds care-menu titles and row 1 holds shortcut entries. The rows differ in length (4
	 * and 5), so no index pairs them.
	 */
	public static final String[][] var_a2 = {
		{"Chăm sóc cây trồng", "Chăm sóc vật nuôi", "Chăm sóc smart", "Chăm sóc"},
		{"Cửa hàng", "Nhà kho", "Nhà bếp", "Gieo hạt lại", "Menu Team"}
	};
	public static final String[][] var_d6 = {
		{"Tiện ích", "Auto chat", "Auto kiss", "Auto click"},
		{"Sao chép", "Xem giờ", "Thức ăn", "Phòng game", "Đua thú"}
	};
	/**
	 * Row 0 has four icons and row 1 has six labels. Only indices 0 to 3 line up, so labels 4 and
	 * 5 ("Tưới nước", "Làm đất") have no icon at the same index.
	 */
	public static final String[][] chuoiMenuNongTrai = {
		{"sauco.png", "bonphan.png", "thuhoach.png", "gieohat.png"},
		{"Diệt sâu cỏ", "Bón phân", "Thu hoạch", "Gieo hạt", "Tưới nước", "Làm đất"}
	};
	/**
	 * Both rows have four entries, so icon i belongs to action label i.
	 */
	public static final String[][] HANH_DONG_VAT_NUOI = {
		{"choan.png", "chuabenh.png", "thuocbo.png", "ban.png"},
		{"Cho ăn", "Chữa bệnh", "Thuốc bổ", "Bán"}
	};
	/**
	 * Both rows have five entries, pairing each icon with its selling label. Index 4 is the
	 * sell-all entry.
	 */
	public static final String[][] HANH_DONG_BAN = {
		{"ga.png", "vit.png", "ca.png", "heo.png", "coin.png"},
		{"Bán gà", "Bán vịt", "Bán cá", "Bán heo", "Bán tất cả"}			
	};
	/**
	 * Row 0 is the in-progress text and row 1 is the finished text for the same action at the same
	 * index, seven each. Indices 2 and 5 end in a space rather than "...".
	 */
	public static final String[][] var_1fb = {
		{"Đang tưới nước...", "Đang làm đất...", "Đang gieo hạt ", "Đang diệt sâu cỏ...", "Đang thu hoạch...", "Đang bón phân ", "Đang chăm sóc tất cả..."},
		{"Đã tưới nước xong!", "Đã làm đất xong!", "Đã gieo hạt xong!", "Đã diệt sâu cỏ xong!", "Đã thu hoạch xong!\nGieo hạt luôn?", "Đã bón phân xong!","Đã chăm sóc xong!"}
	};
	/**
	 * Indices 0 and 1 are about seeds, 2 and 3 about pest and weed sprays, and 4 about fertiliser.
	 */
	public static final String[] THONG_BAO_HET_VAT_TU = {
		"Kho đã hết giống!\nVào cửa hàng mua thêm?",
		"Hết giống rồi!\nMua thêm giống ",
		"Hết thuốc trừ sâu rồi!\nBạn có muốn mua thêm?",
		"Hết thuốc diệt cỏ rồi!\nBạn có muốn mua thêm?",
		"Kho đã hết phân bón\nBạn có muốn mua thêm?"
	};
	public static final String FARM = "farm";
	public static final String[] var_2b5 = {
		"Cây không có sâu cỏ!", 
		"Tất cả cây đều khỏe!", 
		"Cây đã đến giờ thu hoạch!\nThu hoạch ngay không?", 
		"Không có gì để thu hoạch!", 
		"Không có việc để làm!"
	};
	public static final String chuoiThoat = "Đăng xuất";
	public static final String[][] var_3c6 = {
		{"Không đói", "No bụng", "Hết thức ăn", "Chưa hỗ trợ"},
		{"Đang cho ăn...", "Đã cho ăn xong!", "Không cho ăn\nTất cả đều không đói", "Thức ăn không đủ!\nBạn có muốn mua thêm?"}
	};
	/**
	 * Row 0 covers curing and tonic progress, and row 1 covers per-illness results and
	 * out-of-stock prompts.
	 */
	public static final String[][] chuoiNongTrai = {
		{"Đang chữa bệnh...", "Đã chữa bệnh xong!", "Không con nào bị bệnh\nTất cả đều khỏe", "Đang bơm thuốc bổ ", "Đã bơm thuốc bổ xong!", "Tất cả đều khỏe\nKhông cần thuốc bổ"},
		{"Khỏi tiêu chảy", "Hết thuốc tiêu chảy", "Khỏi cúm", "Hết thuốc cúm", "Đã bơm thuốc", "Hết thuốc bổ!\nBạn có muốn mua thêm?", "Không đủ thuốc!\nBạn có muốn mua thêm?"}
	};
	/**
	 * Index 1 ends with a space and index 2 begins with one. Joined around a count such as 3, they
	 * read "Đã bán 3 con!" followed by the shop prompt.
	 */
	public static final String[] var_429 = {
		"Đang bán chờ xíu...", "Đã bán ", " con!\nVào cửa hàng mua thêm?", 
		"Em còn nhỏ", "Bơm thuốc bổ đã", "Bye bye T.T", "Không có gì để bán!"		
	};
	public static final String[] var_362 = {
		"Bạn cần phải chỉ vào nhân vật muốn sao chép!", "Server không trả lời!\nBạn có muốn thoát không?", "Có lỗi xảy ra!"
	};
	/**
	 * Seven generic button and toggle labels: confirm, OK, yes, no, cancel, on, off.
	 */
	public static final String [] var_450 = {"Đồng ý", "OK", "Có", "Không", "Hủy", "Bật", "Tắt"};
	
	//AutoChat
	public static final String[][] var_492 = {
		{"AutoChat", "Cài đặt AutoChat", "Đặt nội dung", "Hướng dẫn", "Mỗi tin nhắn kết thúc bằng /n\nVí dụ: hihi/nhaha/nhehe\nThời gian nghỉ tính bằng giây", "hihi/nhaha/nhehe", "Đã khởi động AutoChat", "AutoChat đã dừng lại", "Thời gian nghỉ", "Lưu cài đặt thành công!", "Bộ gõ máy","Bộ gõ game"},
		{"Cài đặt Auto Kiss","Đã khởi động Auto Kiss","Auto Kiss đã dừng lại"}
	};
	
	public static final String[] chuoiThoiGian = {"Dậy sơm thế?", "Chúc buổi sáng tốt lành!", "Trưa rùi kìa", "Online vui vẻ!", "Không học bài à =.=", "Không ngủ à?"};
	
	//AutoTraLoiAnhViet
	public static final String[] THONG_BAO_AUTO_TRA_LOI = {
		"Bật auto trả lời", "Tắt auto trả lời", "Bật auto giúp đỡ", "Tắt auto giúp đỡ", "Auto trả lời đã khởi động", 
		"Auto trả lời đã dừng lại", "Auto giúp đỡ đã khởi động", "Auto giúp đỡ đã dừng lại", 
		"Bạn đã trả lời đúng ", " câu hỏi tiếng Anh !", "Bạn đã trả lời đúng ", " câu hỏi tiếng Việt !"
	};
	public final static String LENH_KHONG_HOP_LE = "Unknow Command ";
	public static final String chuoiVeNha = "Chuyển khu";
	public static final String MAP_CHUYEN = "Chuyển map";
	
	//AutoClick
	public static final String[] var_8c3 = {"\n", "q"};

	/**
	 * The help entries describe the setting format "code:seconds" with comma separators. In
	 * "-3:1,-4:5,-5:0", key -3 fires after 1 s, -4 after 5 s, then -5 at once, and the cycle
	 * repeats. The pause value is given in milliseconds.
	 */
	public static final String[] var_5c4 = {"Cài đặt Auto Click", "Đặt phím",
		"Mã phím:Thời gian (Nhiều mã cách nhau bằng dấu \",\"):",
		"Quãng nghỉ (milli giây):",
		"Phím điều khiển (bật/tắt):",
		"Mã phím:",
		"Ấn phím này sau (giây):",
		"Lưu", "Hủy",
		"Lấy mã phím",
		"- Phím điều khiển để Bật hoặc Tắt Auto. Mã phím thường dùng: Gọi = -10, (*) = 42, (#) = 35",
		"- Quãng nghỉ là thời dừng để chống lag tính bằng milli giây (1s = 1000ms).",
		"- Mã phím:Thời gian => VD: -3:1,-4:5,-5:0 nghĩa là nhấn phím sang trái (-3) sau 1 giây => 5 giây sau thì nhấn sang phải (-4) => rùi ngay lập tức nhấn OK (-5) => 1 giây sau quay lại nhấn sang trái (-3) ...cứ tiếp tục như vậy.",
		"Bằng 0 sẽ ấn ngay khi tới lượt phím này", "Lỗi!", "Không được để trống!", "2.5.0autoclick",
		"Lưu cài đặt AutoClick thành công!", "Nhấn phím để lấy mã...", "Auto Click đã dừng lại!", 
		"Có lỗi xảy ra.\nCài đặt AutoClick không hợp lệ!", 
		"Có lỗi xảy ra.\nVui lòng kiểm tra lại cài đặt AutoClick!", 
		"AutoClick chưa được cài đặt!", 
		"AutoClick đã kích hoạt!", 
		"Cài đặt"
	};
	
	//Them NPC
	public static final String[] var_60f = {"quyetdaik", "Thêm NPC thành công!", "Thêm NPC thành công!", "Xóa D.S NPC", "Danh sách NPC đã bị xóa!", "D.Sách NPC", "Thêm NPC"};
	
	//Chinh toc do
	public static final String[] var_64f = {"modspeed", "Chỉnh tốc độ", "Tốc độ", "Ánh sáng"};
	
	//Chuyen nhan vat
	public static final String[] var_65a = {"listacc", "Thêm NV", "Chuyển NV"};
	public static final String CHO_AN_MAY = "Cho ăn mày";
	
	//AutoFish
	public static final String [] var_6fb = {" con", "Auto câu cá đã kích hoạt!", "Auto câu cá chưa được kích hoạt!", "Auto câu cá đã tắt!","Bật AutoFish","Auto Fish"};
	/**
	 * Index 0 states a 99-item purchase cap as text only; nothing here enforces it.
	 */
	public static final String [] var_741 = {"Mua tối đa 99 vật phẩm!", "Số lượng mua quá nhiều!"};
	
	//ModChat
	public static final String[] var_81c = {"modchat", "Kiểu gõ TV", "Telex", "Vni", "Normal", "Lưu cài đặt thành công!"};
	
	//SmartAuto
	public static final String[] var_871 = {"smartauto", "Smart Auto", "Đang kết nối lại", "Tự động kết nối lại sau ", " giây"};
	
	//AutoLoadJewel
	//Menu Jewel
	public final static String[] chuoiMenu = {
		"Auto Jewel", "bán Kim Cương Xanh!", "bán Ngọc Huyền Bí!", "mua Kim Cương Xanh bằng xu!", "mua Ngọc Huyền Bí bằng xu!", "mua Kim Cương Xanh bằng lượng!", "mua Ngọc Huyền Bí bằng lượng!", "ghép Kim Cương Hi Vọng!", "ghép Kim Cương Tím!",
		"đổi Ngọc Huyền Bí bằng điểm chuyên cần!", "Có lỗi xảy ra!", "Dừng", "Đang auto ","\nBạn có muốn dừng lại không?", "Bán K.C.X", "Bán N.H.B"
		, "Mua K.C.X (Xu)", "Mua N.H.B (Xu)", "Mua K.C.X (Lượng)", "Mua N.H.B (Lượng)", "Ghép K.C.H.V", "Ghép K.C.T", "Đổi N.H.B",
		"Bắt đầu ", "\nNếu bạn ra khỏi Khu Mua Sắm auto sẽ tự động dừng lại!", "Đã nạp menu Auto Jewel\nVào menu tiện ích để sử dụng!"
	};
	
	//AutoJewel
	//Thong bao
	public final static String[] var_7ca = {"Tắt Auto", "Bật Auto", "Reset bộ đếm", "kcx: +", "nhb: +", "Rương đồ đã đầy!", "Combo x",
			"Thời gian nghỉ (ms)", "Auto Menu", "Khu mua sắm", "Thời gian nghỉ không hợp lệ!", "Thời gian chờ (ms)", 
			"Thời gian chờ không hợp lệ!", "2.5.0diamond", "Bỏ hết NHB", "Bỏ hết KCX", "Cài đặt"
	};
	public final static String NHAP_GOC_QUAY = "Nhập góc quay:";
}
