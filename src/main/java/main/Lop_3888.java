package main;

public final class DuLieuMoRong {

	public short chiSoA;
    public short chiSoB;
    public short chiSoC;
    public short chiSoD;
    public short chiSoE;
    public int soNguyen;
    public short chiSoF;
    public short chiSoG;
    public short chiSoH;
    public short chiSoI;
    public byte byteA;
    public byte byteB;
    public short[] mangA, mangB;
}
