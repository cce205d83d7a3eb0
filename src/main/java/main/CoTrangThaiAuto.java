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
}
