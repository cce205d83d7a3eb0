package main;

public interface NhanGoiTin {

	void sub_60(GoiTin goiTin);

	void sub_6d();

	void sub_c7();

}
