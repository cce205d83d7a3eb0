package main;

public final class CoTrangThaiAuto {
//..........................	AuToChat.................................//
	public static boolean dangAutoChat = false;	
//..........................	AutoKiss.................................//
	public static boolean dangAutoKiss = false;
//..........................	AutoClick.............................//
	public static boolean dangAutoClick = false;
//..........................	AutoTraLoi.............................//
	public static boolean dangAutoTraLoi = false;
//..........................	AutoGiupDo.............................//
	public static boolean dangAutoGiupDo = false;		
//..........................	AutoFishing.................................//
	public static boolean dangAutoFish = false;
//..........................	AutoJewel.................................//
	public static boolean dangAutoJewel = false;
//..........................	SmartAuto.................................//
	public static boolean dangAutoSmart = false;
//..........................	AutoFarm.................................//
	public static boolean dangAutoFarm = false;	
//..........................	AutoMenu.................................//
	public static boolean dangAutoMenu = false;
//..........................	AutoMuaSam.................................//
	public static boolean dangAutoMuaSam = false;
//..........................	AutoKhuMuaSam.................................//
	public static boolean dangAutoKhuMuaSam = false;
//..........................	AutoLaiXe.................................//
	public static boolean dangAutoLai = false;	
//..........................	Chờ phản hồi.................................//
	// Cờ "đang chờ server trả lời" của các việc tự động: việc tự động bật cờ trước khi gửi yêu cầu
	// rồi chờ đến khi TienIchAuto.sub_145 hạ nó theo mã lệnh trả về (mã 48..65), quá hạn thì báo lỗi.
	public static boolean var_608 = false;
	public static boolean var_6d6 = false;
	public static boolean var_733 = false;
	public static boolean var_776 = false;
	public static boolean var_7af = false;
	public static boolean var_7f8 = false;
	// Bật thì XuLyGoiTin.sub_60 đưa mã lệnh mỗi gói tin cho TienIchAuto.sub_145 trước khi xử lý;
	// không chỗ nào tắt nó, và mọi cờ chờ ở đây chỉ được hạ qua đường này.
	public static boolean var_8d8 = true;
	public static boolean var_958 = false;
	public static boolean var_97b = false;
	public static boolean var_9b7 = false;
	public static boolean var_9d3 = false;
	public static boolean var_a28 = false;
	public static boolean var_a39 = false;
	// Cờ chờ của TuDongChoAn (mã 122, bơm thuốc bổ), hạ cùng var_9d3.
	public static boolean dangChayTuDong = false;
}
