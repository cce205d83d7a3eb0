/*
 * Action that holds a farm and a crop and, when run, hands both to the static NongTrai.trongCay.
 */
package main;

final class HanhDongTrongCay implements HanhDong
{
	private NongTrai nongTrai;
	
	private final CayTrong cayTrong;
	
	HanhDongTrongCay(final NongTrai nongTrai, final CayTrong cayTrong)
	{
		super();
		this.nongTrai = nongTrai;
		this.cayTrong = cayTrong;
	}
	
	@Override
	public final void thucHien()
	{
		NongTrai.trongCay(this.nongTrai, this.cayTrong);
	}
}
