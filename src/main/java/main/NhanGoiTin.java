package main;

public interface NhanGoiTin {

	void nhanGoi(GoiTin goiTin);

	void khiMatKetNoi();

	void khiLoi();

}
