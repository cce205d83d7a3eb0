package main;

import javax.microedition.lcdui.Image;

public class NhanDienMuiTen {

	// constant
	public static final int UP = 0;
	public static final int DOWN = 2;
	public static final int LEFT = 8;
	public static final int RIGHT = 4;

	/**
	 * Nhận dạng hướng mũi tên trong từng ảnh và gửi mã tương ứng;
	 * dừng lại ở ảnh đầu tiên không nhận dạng được.
	 * 
	 * @param images
	 */
	
	public static void getArrowCodes(Image[] images) {
		final int markColor  = 0xffffff;
		for (int paramImages = 0; paramImages < images.length; paramImages++) {
			Image image = images[paramImages];
			int iW = image.getWidth();
			int iH = image.getHeight();
			int[] colorData = new int[iW * iH];
			image.getRGB(colorData, 0, iW, 0, 0, iW, iH);

			int topLeftIdx = -1;
			int topRightIdx = -1;
			int bottomLeftIdx = -1;
			int bottomRightIdx = -1;

			int topLeftCount = -1, topRightCount = -1;
			int bottomLeftCount = -1, bottomRightCount = -1;
			int diffCount, beforeIdx;

			// Top
			// topLeft: dò cạnh bên trái, đi từ trên xuống
			for (int i = 0; i < 10 && topLeftIdx == -1; i++) {
				for (int j = iW / 2; j >= iW / 2 - 10; j--) {
					topLeftCount = 0;
					diffCount = 0;
					beforeIdx = j;
					for (int k = i + 1; k < iH; k++) {
						int foundIdx = -1;
						for (int l = 0; l < iW / 2; l++) {
							if (sameColor(colorData[k * iW + l], colorData[i * iW + j])
									&& (colorData[k * iW + l + 1] & 0x00ffffff) != 0) {
								foundIdx = l;
								break;
							}
						}
						if (foundIdx == -1 || foundIdx > beforeIdx + 3 || foundIdx < beforeIdx - 3) {
							break;
						}
						if (foundIdx < beforeIdx) {
							topLeftCount++;
							diffCount = 0;
							beforeIdx = foundIdx;
						}
						if (++diffCount > 3) {
							break;
						}
					}
					if (topLeftCount > 3) {
						topLeftIdx = j;
						break;
					}
				}
			}
			// topRight: dò cạnh bên phải, đi từ trên xuống
			for (int i = 0; i < 10 && topRightIdx == -1; i++) {
				for (int j = iW / 2; j < iW / 2 + 10; j++) {
					topRightCount = 0;
					diffCount = 0;
					beforeIdx = j;
					for (int k = i + 1; k < iH; k++) {
						int foundIdx = -1;
						for (int l = iW - 1; l >= iW / 2; l--) {
							if (sameColor(colorData[k * iW + l], colorData[i * iW + j])
									&& (colorData[k * iW + l - 1] & 0x00ffffff) != 0) {
								foundIdx = l;
								break;
							}
						}
						if (foundIdx == -1 || foundIdx < beforeIdx - 3 || foundIdx > beforeIdx + 3) {
							break;
						}
						if (foundIdx > beforeIdx) {
							topRightCount++;
							diffCount = 0;
							beforeIdx = foundIdx;
						}
						if (++diffCount > 3) {
							break;
						}
					}
					if (topRightCount > 3) {
						topRightIdx = j;
						break;
					}
				}
			}
			// Bottom
			// bottomLeft: dò cạnh bên trái, đi từ dưới lên
			for (int i = iH - 1; i >= iH - 10 && bottomLeftIdx == -1; i--) {
				for (int j = iW / 2; j >= iW / 2 - 10; j--) {
					bottomLeftCount = 0;
					diffCount = 0;
					beforeIdx = j;
					for (int k = i - 1; k >= 0; k--) {
						int foundIdx = -1;
						for (int l = 0; l < iW / 2; l++) {
							if (sameColor(colorData[k * iW + l], colorData[i * iW + j])
									&& (colorData[k * iW + l + 1] & 0x00ffffff) != 0) {
								foundIdx = l;
								break;
							}
						}
						if (foundIdx == -1 || foundIdx > beforeIdx + 3 || foundIdx < beforeIdx - 3) {
							break;
						}
						if (foundIdx < beforeIdx) {
							bottomLeftCount++;
							diffCount = 0;
							beforeIdx = foundIdx;
						}
						if (++diffCount > 3) {
							break;
						}
					}
					if (bottomLeftCount > 3) {
						bottomLeftIdx = j;
						break;
					}
				}
			}
			// bottomRight: dò cạnh bên phải, đi từ dưới lên
			for (int i = iH - 1; i >= iH - 10 && bottomRightIdx == -1; i--) {
				for (int j = iW / 2; j < iW / 2 + 10; j++) {
					bottomRightCount = 0;
					diffCount = 0;
					beforeIdx = j;
					for (int k = i - 1; k >= 0; k--) {
						int foundIdx = -1;
						for (int l = iW - 1; l >= iW / 2; l--) {
							if (sameColor(colorData[k * iW + l], colorData[i * iW + j])
									&& (colorData[k * iW + l - 1] & 0x00ffffff) != 0) {
								foundIdx = l;
								break;
							}
						}
						if (foundIdx == -1 || foundIdx < beforeIdx - 3 || foundIdx > beforeIdx + 3) {
							break;
						}
						if (foundIdx > beforeIdx) {
							bottomRightCount++;
							diffCount = 0;
							beforeIdx = foundIdx;
						}
						if (++diffCount > 3) {
							break;
						}
					}
					if (bottomRightCount > 3) {
						bottomRightIdx = j;
						break;
					}
				}
			}
			// Check nhiễu
			if (topLeftIdx > 0 && topRightIdx > 0 && bottomLeftIdx > 0) {
				if (topLeftCount < topRightCount && topLeftCount < bottomLeftCount) {
					topLeftIdx = -1;
				} else if (topRightCount < topLeftCount && topRightCount < bottomLeftCount) {
					topRightIdx = -1;
				} else {
					bottomLeftIdx = -1;
				}
			}
			if (topLeftIdx > 0 && topRightIdx > 0 && bottomRightIdx > 0) {
				if (topLeftCount < topRightCount && topLeftCount < bottomRightCount) {
					topLeftIdx = -1;
				} else if (topRightCount < topLeftCount && topRightCount < bottomRightCount) {
					topRightIdx = -1;
				} else {
					bottomRightIdx = -1;
				}
			}
			if (topLeftIdx > 0 && bottomLeftIdx > 0 && bottomRightIdx > 0) {
				if (topLeftCount < bottomLeftCount && topLeftCount < bottomRightCount) {
					topLeftIdx = -1;
				} else if (bottomLeftCount < topLeftCount && bottomLeftCount < bottomRightCount) {
					bottomLeftIdx = -1;
				} else {
					bottomRightIdx = -1;
				}
			}
			if (topRightIdx > 0 && bottomLeftIdx > 0 && bottomRightIdx > 0) {
				if (topRightCount < bottomLeftCount && topRightCount < bottomRightCount) {
					topRightIdx = -1;
				} else if (bottomLeftCount < topRightCount && bottomLeftCount < bottomRightCount) {
					bottomLeftIdx = -1;
				} else {
					bottomRightIdx = -1;
				}
			}
			// get Arrow
			int arrow = 0;
			if (topLeftIdx > 0 && topRightIdx > 0) {
				arrow = 2;
			} else if (bottomLeftIdx > 0 && bottomRightIdx > 0) {
				arrow = 4;
			} else if (topLeftIdx > 0 && bottomLeftIdx > 0) {
				arrow =	1;
			} else if (topRightIdx > 0 && bottomRightIdx > 0) {
				arrow = 3;
			}
			if(arrow==0) break;
			else {
				ManHinhCauCa.layDoiTuong().nhapPhim(arrow);
			}
		}
	}

	private static boolean sameColor(int color1, int color2) {
		if (color1 == color2) {
			return true;
		}
		int red1 = color1 & 0x00ff0000;
		int green1 = color1 & 0x0000ff00;
		int blue1 = color1 & 0x000000ff;
		int red2 = color2 & 0x00ff0000;
		int green2 = color2 & 0x0000ff00;
		int blue2 = color2 & 0x000000ff;
		return Math.abs(red1 - red2) < 0x00550000 && Math.abs(green1 - green2) < 0x00005500
				&& Math.abs(blue1 - blue2) < 0x00000055;
	}

}
