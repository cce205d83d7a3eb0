/*
 * Action that holds a farm and a crop and, when run, hands both to the static NongTrai.trongCay.
 */
package main;

final class Lop_3da3 implements HanhDong
{
	private NongTrai nongTrai;
	
	private final CayTrong cayTrong;
	
	Lop_3da3(final NongTrai nongTrai, final CayTrong cayTrong)
	{
		super();
		this.nongTrai = nongTrai;
		this.cayTrong = cayTrong;
	}
	
	@Override
	public final void thucHien()
	{
		NongTrai.sub_1168(this.nongTrai, this.cayTrong);
	}
}
