/*
 * As a Runnable, waits 20 seconds and, if the connection's var_699 flag is still set, closes its
 * stream, sets KetNoiServer.var_946, clears both flags and calls var_5f7.sub_6d().
 */
package main;

final class LuongNgatKetNoi
  implements Runnable
{

	private Lop_41a7 ketNoi;

	LuongNgatKetNoi(Lop_41a7 doiTuong)
	{
		ketNoi = doiTuong;
	}

	public final void run()
	{
		try
		{
			Thread.sleep(20000);
		}
		catch (InterruptedException e)
		{
			// An interrupt only logs, so the check runs early rather than being skipped.
			System.out.println("ERROR 1111111111");
		}

		if (ketNoi.server.var_699)
		{
			try
			{
				KetNoiServer.sub_1f2(ketNoi.server).close();
			}
			catch (Exception ex)
			{

			}

			KetNoiServer.var_946 = true;
			ketNoi.server.var_699 = false;
			ketNoi.server.var_68d = false;
			ketNoi.server.var_5f7.sub_6d();
		}
	}
}
