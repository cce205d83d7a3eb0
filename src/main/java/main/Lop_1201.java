/*
 * Menu action that calls sub_c20 on the NongTrai instance from sub_51.
 */
package main;

final class Lop_1201
  implements HanhDong
{

	public final void thucHien()
	{
		NongTrai.sub_51().sub_c20();
	}
}
