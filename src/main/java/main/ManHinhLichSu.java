/*
 * Shows a scrollable list of rows, each an icon and a label, inside a centred titled box, and
 * supports dragging, flinging and key scrolling. The constructor sizes the box from its labels and
 * computes maxScroll. sub_662 moves targetScroll each frame and eases scrollOffset toward it, and
 * sub_6c6 draws the rows shifted by scrollOffset inside a clip.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class ManHinhLichSu extends Lop_33a
{
	private short[] icons;
	private String[] labels;
	private int width;
	private int height;
	private int rowHeight;

	private int targetScroll;
	private int scrollOffset;
	private int scrollVelocity;
	private int scrollForce;
	private int maxScroll;
	private int scrollStart = 0;

	private boolean dragging = false;
	private int flingSpeed;
	private int frameCount;
	private int dragFrame;
	private int dragStartY;

	public ManHinhLichSu(short[] icons, String [] labels)
	{
		this.icons = icons;
		this.labels = labels;
		var_35a = new NutBam(NgonNguGame.var_826, (HanhDong) null);
		height = 150 * GiaoDienCoSo.var_30;
		width = 200 * GiaoDienCoSo.var_30;
		width = 0;
		// The final width is the widest label plus 40 var_30 units.
		for (int i = 0; i < labels.length; i++) 
		{
			int nToTalWidth = 0;
			nToTalWidth = ManHinhChinh.var_1283.sub_46(labels[i]) + GiaoDienCoSo.var_30 * 40;
			if(nToTalWidth > width)
			{
				width = nToTalWidth;
			}
			
		}

		rowHeight = GiaoDienCoSo.var_4a4 + 5 * GiaoDienCoSo.var_30;
		
		// The row area minus the visible area, which is the box less 10 var_30 units of padding;
		// it is 0 when the list fits. For example, with var_30 = 1 and var_4a4 = 12, rowHeight is
		// 17, and 10 rows give 170 - 140 = 30. labels must be at least as long as icons.
		maxScroll = (icons.length * rowHeight) - (height - GiaoDienCoSo.var_30 * 10);
		if(maxScroll < 0)
		{
			maxScroll = 0;
		}
	}

	public final void sub_662()
	{
		frameCount++;
		boolean phimCuon = false;
		if (ManHinhChinh.var_968)
		{
			// A press inside the box starts a drag from the current offset and stops any fling.
			if (ManHinhChinh.sub_773((ManHinhChinh.var_b27 - width) / 2, (ManHinhChinh.var_b70 - height) / 2, width, height))
			{
				if(!dragging)
				{
					scrollStart = scrollOffset;
					dragging = true;
					flingSpeed = 0;
				}
			}
		}
		
		if (dragging)
		{
			int deltaY = ManHinhChinh.sub_8c7();
			if (ManHinhChinh.var_8c2)
			{
				// The position and frame are sampled on every third var_ad7, so a release measures
				// only the most recent movement.
				if(ManHinhChinh.var_ad7 % 3 == 0)
				{
					dragStartY = ManHinhChinh.var_a01;
					dragFrame = frameCount;
				}
				targetScroll = scrollStart + deltaY;
				flingSpeed = 0;
				// Keo qua gioi han thi chi di nua quang
				if(targetScroll < 0 || targetScroll > maxScroll)
				{
					targetScroll = scrollStart + deltaY / 2;
				}
				scrollOffset = targetScroll;
			}
			if (ManHinhChinh.var_8f9)
			{
				dragging = false;
				// Tim ra bao nhieu frame
				int frames = frameCount - dragFrame;
				// A fling needs LuuTruRMS.sub_247 of the distance above 40, fewer than 10 frames,
				// and a target inside the bounds. For example, 60 pixels over 3 frames gives a
				// speed of 200.
				if(LuuTruRMS.sub_247(dragStartY - ManHinhChinh.var_a01) > 40 && frames < 10 && targetScroll > 0 && targetScroll < maxScroll)
				{
					flingSpeed = (dragStartY - ManHinhChinh.var_a01) / frames * 10;
				}
				dragFrame = -1;
				// Gan nhu khong di chuyen
				if(Math.abs(deltaY) < 10)
				{
					targetScroll = scrollStart + deltaY;
				}
			}
		}

		if(ManHinhChinh.keyHeld[2])
		{
			phimCuon = true;
			targetScroll -= GiaoDienCoSo.var_4a4;
		}
		else if(ManHinhChinh.keyHeld[8])
		{
			phimCuon = true;
			targetScroll += GiaoDienCoSo.var_4a4;
		}

		if(phimCuon)
		{
			if(targetScroll < 0)
			{
				targetScroll = 0;
			}
			if(targetScroll > maxScroll)
			{
				targetScroll = maxScroll;
			}
		}

		if(flingSpeed != 0)
		{
			// Outside the bounds the fling loses a quarter of its speed per frame, and the offset
			// is capped at half a box height past either end.
			if (scrollOffset < 0 || scrollOffset > maxScroll)
			{
				flingSpeed -= flingSpeed / 4;
				scrollOffset += flingSpeed / 20;
				if(flingSpeed / 10 <= 1)
				{
					flingSpeed = 0;
				}
			}
			if(scrollOffset < 0)
			{
				if(scrollOffset < -height / 2)
				{
					scrollOffset = -height / 2;
					targetScroll = 0;
					flingSpeed = 0;
				}
			}
			else if(scrollOffset > maxScroll)
			{
				if(scrollOffset > maxScroll + height / 2)
				{
					scrollOffset = maxScroll + height / 2;
					targetScroll = maxScroll;
					flingSpeed = 0;
				}
			}
			else
			{
				scrollOffset += flingSpeed / 10;
			}
			targetScroll = scrollOffset;
			flingSpeed -= flingSpeed / 10;
			if(flingSpeed / 10 == 0)
			{
				flingSpeed = 0;
			}
		}
		else
		{
			// With no fling, an overscrolled offset is given a target at the nearest bound so it
			// eases back.
			if(scrollOffset < 0)
			{
				targetScroll = 0;
			}
			else if(scrollOffset > maxScroll)
			{
				targetScroll = maxScroll;
			}
		}

		// Tien dan ve vi tri dich, phan du giu lai o 4 bit thap
		if (scrollOffset != targetScroll)
		{
			// For example, a gap of 10 adds 40 to scrollVelocity, which moves the offset by 2 and
			// keeps 8 in scrollVelocity.
			scrollForce = (targetScroll - scrollOffset) << 2;
			scrollVelocity += scrollForce;
			scrollOffset += scrollVelocity >> 4;
			scrollVelocity &= 15;
		}

		super.sub_662();
	}

	public final void sub_6c6(Graphics g)
	{
		ManHinhChinh.var_1403.sub_c1(g, (ManHinhChinh.var_b27 - width) / 2, (ManHinhChinh.var_c6c - height) / 2 - (Lop_a33.var_45a + 3 * GiaoDienCoSo.var_30), height + Lop_a33.var_45a + 3 * GiaoDienCoSo.var_30, width, 0, 0, Lop_a33.sub_47().cellWidth, Lop_a33.sub_47().labelWidth, Lop_a33.var_45a, 1, 1, Lop_a33.sub_47().times, Lop_a33.sub_47().values,"L\u1ecbch s\u1eed");
		ManHinhChinh.sub_481(g);
		g.translate((ManHinhChinh.var_b27 - width) / 2, (ManHinhChinh.var_c6c - height) / 2);
		// The clip leaves a 5-unit band at the top and bottom, so rows scroll under the padding.
		g.setClip(0, 5 * GiaoDienCoSo.var_30, width, height - 10 * GiaoDienCoSo.var_30);
		g.translate(0, -scrollOffset);
		for(int i = 0; i < icons.length; i++)
		{
			DuLieuGame.sub_89c(g, icons[i], 15 * GiaoDienCoSo.var_30, 15 * GiaoDienCoSo.var_30 + i * rowHeight, 3);
			ManHinhChinh.var_1283.sub_c(g, labels[i], 35 * GiaoDienCoSo.var_30, 15 * GiaoDienCoSo.var_30 + i * rowHeight - GiaoDienCoSo.var_4a4 / 2, 0);
		}
		super.sub_6c6(g);
	}
}
