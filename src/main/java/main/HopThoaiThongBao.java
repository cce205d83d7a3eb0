/*
 * A singleton popup menu of NutBam buttons with two layouts: sub_78 builds a horizontal strip
 * (open true) whose items sit side by side and scroll along x, and sub_106 builds a vertical list
 * (open false) showing at most five rows that scroll along y. Both builders register the instance
 * as ManHinhChinh.var_da1, and closing clears it again. Each frame sub_662 reads keys and touch
 * into selected, scrollTarget and flingSpeed, sub_588 eases scrollOffset toward scrollTarget and
 * applies fling, and sub_6c6 draws from scrollOffset. Picking an item closes the menu and runs the
 * button's action, while dismissing it runs the static callback instead.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class HopThoaiThongBao extends HopThoaiCoSo{
/**
 * Created lazily by sub_43 and then reused, so each builder call overwrites the previous menu's
 * state.
 */
private static HopThoaiThongBao instance;
/**
 * Every element is cast to NutBam when measured, drawn or activated.
 */
private Vector items;
private int selected;


public int boxX;

 	 
/**
 * Drawing y of the horizontal strip; the vertical list is drawn at posY instead.
 */
public int targetY;
    public int boxWidth, boxHeight;
   private int posY;
    public  int itemHeight;
   
  public static HinhAnhCat hinhAnhCat;
 
   

    /**
     * Chooses the layout in sub_6c6 and sub_662 (true means horizontal strip); it is also cleared
     * whenever the menu closes.
     */
    private boolean open = false;
    /**
     * scrollOffset is the drawn offset in pixels along the scroll axis and scrollTarget is where
     * it should settle; scrollVel keeps only the sub-pixel remainder between ticks.
     */
    private int scrollTarget;
    private  int scrollOffset;
    private  int scrollVel;
    private  int scrollForce;
    /**
     * Largest resting offset; offsets beyond 0..maxScroll are allowed only briefly while dragging
     * or flinging.
     */
    private  int maxScroll;
    /**
     * Extra vertical shift for the strip, set to var_b70 on open and halved on every sub_588 tick
     * until it reaches 0.
     */
    private  int slideY;

    private int itemCount = 0;
    public static HanhDong callback;
    /**
     * Optional icon id per vertical row, with -1 meaning no icon; both builders reset it to null,
     * so callers must set it after building.
     */
    public static short[] iconIds;
    /**
     * Release velocity scaled by 10, consumed and decayed by sub_588.
     */
    private int flingSpeed;
    /**
     * Overscroll allowance: the offset may run at most half of this past either end.
     */
    private int viewLength;
    
    public static HopThoaiThongBao sub_43(){
    	
			
	
    	return instance == null ? (instance = new HopThoaiThongBao()) : instance;
		
	}

    public HopThoaiThongBao(){
    	super();
    	sub_117();
    }
    
    /**
     * Key 0 activates the selected item; key 1 closes the menu and runs the callback; any other
     * key is ignored.
     */
    public final void sub_c9d(int key, int arg){
     
	switch(key){
		
	case 0:
		activateSelected();
		
		break;
		
	case 1:
		open = false;
		
		// Clearing var_da1 detaches the menu, so it stops receiving these calls.
		ManHinhChinh.var_da1 = null;
		
		
		if(callback != null){
			callback.thucHien();
		}
		
		break;
	}
    
}

    public final void sub_117(){
    	
		// The left button exists only when var_1534 is 0, while the right button is always
		// created.
		if (ManHinhChinh.var_1534 == 0) {
			var_322 = new NutBam(NgonNguGame.var_bcc, 0);

		}

		var_397 = new NutBam(NgonNguGame.var_26c, 1);
	
	
}

	/**
	 * Horizontal layout: x is the centre of the box, h sets its width per item and targetHeight is
	 * the per-item step used for scrolling and hit tests. For example, 4 items with h 30 and
	 * var_19d 5 give boxWidth 120+4+10 = 134, so boxX = x-67, clamped to 0 on the left only.
	 */
	public final void sub_78(Vector items, int x, int h, int targetHeight){
      // An empty list returns at once and leaves the previous menu state untouched.
      if(items.size() == 0) return;
      
  	if(ManHinhChinh.var_1534 > 0){
	    	var_5f2 = true;	    	
	    }
      itemCount = items.size();
      
      slideY = ManHinhChinh.var_b70;
      
      open = true;
      boxWidth = (itemCount*h) + 4;
      boxWidth += GiaoDienCoSo.var_19d << 1;
      if(boxWidth > ManHinhChinh.var_b27){
          boxWidth = ManHinhChinh.var_b27;
      }
      
      this.boxX = x - boxWidth/2;
      
      
      boxHeight = targetHeight + 4;
      boxHeight += GiaoDienCoSo.var_19d << 1;

      if(this.boxX < 0){
          this.boxX = 0;
      }
      
      // The strip sits above the bottom band at var_c6c - var_146c, and posY matches it, so
      // nothing slides in.
      this.targetY = ManHinhChinh.var_c6c - ManHinhChinh.var_146c - boxHeight - (GiaoDienCoSo.var_19d << 1);
      this.posY = targetY;
      this.itemHeight = targetHeight;
      this.items = items;
     // Keeps the previous selection, clamped into the new item count.
     clampSelected();
      
      
      // Content width minus the inner width; for example, 10 items of 30 in a 134-wide box with
      // var_19d 5 give 300 - 120 = 180.
      this.maxScroll = itemCount*this.itemHeight - (boxWidth - (GiaoDienCoSo.var_19d << 1)- 4);
      if(maxScroll < 0){
          maxScroll = 0;
      }
      this.viewLength = this.boxWidth;
      callback = null;
      iconIds = null;
      
      ManHinhChinh.var_da1 = this;
	}
	
	/**
	 * With itemCount 0 this leaves selected at -1; both builders return early on empty lists, so
	 * they never reach that case.
	 */
	private void clampSelected(){
		
		if(selected < 0){
			selected = 0;
		}
		if(selected >= itemCount){
			selected = itemCount - 1;
		}
	}
	
	  /**
	   * Scroll offset at touch-down; the drag delta is added to it.
	   */
	  private int scrollBase = 0;
	  
	
    /**
     * Vertical layout: align 0 puts the box at the left, 1 at the right, and any other value
     * centres it.
     */
    public final void sub_106(Vector list, int align){
    	
        if(list.size() == 0) return;
      
    	if(ManHinhChinh.var_1534 > 0){
	    	var_5f2 = true;	    	
	    }
		
    	
    itemHeight = ManHinhCoSo.var_510;
    iconIds = null; 
    slideY = ManHinhChinh.var_b70;
       
    	
    	
    items = list;
    itemCount = items.size();
    
    boxHeight = 0;
    boxWidth = 0;
 
    
    for (int i = 0; i < itemCount; i++) {
    	
    	NutBam nutBam = (NutBam) items.elementAt(i);
    	// Each width is the var_1283 text width of the label plus 20, and the widest item sets
    	// boxWidth.
    	int strW =  ManHinhChinh.var_1283.sub_46((nutBam).var_2e) + 20;
        if (strW > boxWidth) {
        	
        	
        	
            boxWidth = strW;
        }
        
        boxHeight += itemHeight;    
	}

    
    // Width is clamped between a third of var_b27 and var_b27-4, so a 240-wide screen gives a
    // range of 80 to 236.
    if (boxWidth < ManHinhChinh.var_b27/3) {
    	boxWidth = ManHinhChinh.var_b27/3;
	}
    
    if (boxWidth > ManHinhChinh.var_b27 - 4) {
    	boxWidth = ManHinhChinh.var_b27 - 4;
	}
    boxHeight += 4;
    
    
    if (align == 0) {
    	//left
		
    	boxX = 2*( ManHinhChinh.var_1534 != 0 ? 2 : 1) ;
	
	}else if(align == 1) {
		//right
		boxX = ManHinhChinh.var_b27 - boxWidth - 2;
		
	}else{
		//center
		boxX  = (ManHinhChinh.var_b27 >> 1) - (boxWidth >> 1);
		
	}
    
    // With more than five items, only five rows are visible; for example, 8 items of 20 give
    // maxScroll (8-5)*20 = 60.
    if (itemCount > 5) {
    	boxHeight = 5 * ManHinhCoSo.var_510 + 4;
	}
  
   // Default placement is above var_b70; it is replaced when Lop_42ea.var_943 is set, moved down
   // 10 on screens under 200, and replaced again when var_1534 > 0.
   targetY = ManHinhChinh.var_b70 - boxHeight - GiaoDienCoSo.var_19d - ManHinhChinh.var_146c;
   if(Lop_42ea.var_943)
   	targetY = ManHinhChinh.var_c6c - ManHinhChinh.var_146c - boxHeight - 5;
    
    if( ManHinhChinh.var_b70 < 200){
    	targetY += 10;
    }
    
    // The list starts one row above var_b70, and sub_588 moves it to targetY.
    this.posY = ManHinhChinh.var_b70 - itemHeight;
   
      if( ManHinhChinh.var_1534 >0 ){
    	  targetY = ManHinhChinh.var_c6c  - boxHeight - GiaoDienCoSo.var_19d - 3;
    	  
    	  if( ManHinhChinh.var_1534 == 1){
    		  targetY -= 7;
    	  }
    	  
    	  var_322 = null;
    	  
      }
      
      
      // False selects the vertical drawing path; unlike sub_78, the selection restarts at 0.
      open = false;
      selected = 0;
      
      maxScroll = (itemCount - 5)*itemHeight;
      if(maxScroll < 0){
    	  maxScroll = 0;
      }
      scrollTarget = 0;
      
      
      scrollOffset =0;
    	
      
      if(ManHinhChinh.isBlackBerry){
      	ManHinhChinh.sub_2f6();			
		}
      
      callback = null;
      
      
      viewLength = boxHeight;
      
      ManHinhChinh.var_da1 = this;
      
      
      
      
    }
    

    /**
     * Closes the menu before dispatching, so an action that sets var_da1 itself keeps that value.
     * Dispatch order is var_27e.sub_313, then var_79.thucHien, then var_d66.sub_33b. selected must
     * be within range.
     */
    private void activateSelected(){
        open = false;
        
        
        ManHinhChinh.var_da1 = null;
        
        
        
        NutBam button = (NutBam) items.elementAt(selected);
        if(button.var_27e != null){
            button.var_27e.sub_313(button.var_242);
        }else if(button.var_79 != null){
        	button.var_79.thucHien();
        }else{
        	ManHinhChinh.var_d66.sub_33b(button.var_242, button.var_2d6);
        }
    }
 
    private boolean touching = false;
    
    private long touchStartMs;
    private long frameCount;
    
    private long dragFrame;
    private int dragStartX;

	public final void sub_662(){
		super.sub_662();
		
		frameCount++;
		boolean act = false;
		
		// Keys 2 and 4 move back and keys 8 and 6 move forward, wrapping around: with 3 items,
		// moving back from 0 gives 2. Clearing var_5f2 makes the highlight visible again.
		if (ManHinhChinh.sub_240(2) || ManHinhChinh.sub_240(4)) {
			act = true;
			selected--;
			if(selected < 0){
				selected = itemCount-1;
			}
			var_5f2 = false;
		}else if(ManHinhChinh.sub_240(8) || ManHinhChinh.sub_240(6)){
			act = true;
			selected++;
			if(selected > itemCount-1){
				selected = 0;
			}
			
		var_5f2 = false;

		}
		

		
		// A press inside the framed area (the box widened by its margins) is consumed and starts a
		// touch; touchStartMs is in hundredths of a second.
		if (ManHinhChinh.var_968) {
			if (ManHinhChinh.sub_798(
					boxX - 2, posY - 7,
					boxWidth + 4,
					boxHeight + 5 + 10)) {
				ManHinhChinh.var_968 = false;
				
				
				scrollBase = scrollOffset;
				touchStartMs = System.currentTimeMillis() / 10;
				touching = true;
			}
		}
		
		
		if (touching) {
			// The strip takes its drag from sub_865 and the list from sub_8c7.
			int dragDelta = ManHinhChinh.sub_8c7();
			if (open) {
				dragDelta = ManHinhChinh.sub_865();
			}
			long gap = System.currentTimeMillis() / 10
					- touchStartMs;

			if (ManHinhChinh.var_8c2) {
				// Every third var_ad7 value samples var_a01 and the frame count as the start point
				// for fling speed.
				if ((ManHinhChinh.var_ad7 % 3) == 0) {
					dragStartX = ManHinhChinh.var_a01;
					dragFrame = frameCount;
				}
				flingSpeed = 0;

				// Small drags select the item under the finger: (scrollTarget + position relative
				// to the box) / itemHeight, so target 40, position 25 and step 20 give item 3.
				if (Math.abs(dragDelta) < 20
						* GiaoDienCoSo.var_30) {
					selected = (scrollTarget
							+ (!open ? ManHinhChinh.var_a01
									- posY : ManHinhChinh.var_99f
									- this.boxX))
							/ itemHeight;
					clampSelected();
				}

				// A long drag sets var_5f2, which hides the highlight and blocks tap activation; a
				// still hold of 10 to 20 hundredths clears it.
				if (LuuTruRMS.sub_247(dragDelta) >= 20
						* GiaoDienCoSo.var_30) {
					var_5f2 = true;
				} else if (gap > 10 && gap < 20) {
					var_5f2 = false;
				}

				// Past either end, only a third of the drag applies: base 0 with delta -30 gives
				// -30, which is out of range, so the target becomes -10.
				scrollTarget = scrollBase + dragDelta;
				if (scrollTarget < 0
						|| scrollTarget > maxScroll) {
					scrollTarget = scrollBase
							+ (dragDelta / 3);
				}
				scrollOffset = scrollTarget;
			}

			if (ManHinhChinh.var_8f9) {
				if (ManHinhChinh.sub_798(
						boxX - 2,
						posY - 7,
						boxWidth + 4,
						boxHeight + 10 + 5)) {
					// A fling needs a move of more than 40 pixels within 10 frames while not
					// resting at either end; for example, 60 pixels over 3 frames gives speed 200.
					int delta = dragStartX - ManHinhChinh.var_a01;
					int frames = (int) (frameCount - dragFrame);
					int absDelta = LuuTruRMS.sub_247(delta);
					if (absDelta > 40 && frames < 10 && scrollTarget > 0 && scrollTarget < maxScroll) {
						flingSpeed = (delta / frames) * 10;
					}
					dragFrame = -1;

					// A short tap (10 hundredths or less) always counts as a tap; the item under
					// the finger is then picked and activated unless a drag was flagged.
					if (Math.abs(dragDelta) < 20
							* GiaoDienCoSo.var_30) {
						if (gap <= 10) {
							var_5f2 = false;
						}
						if (!var_5f2) {
							selected = (scrollTarget
									+ (!open ? ManHinhChinh.var_a01
											- posY : ManHinhChinh.var_99f
											- this.boxX))
									/ itemHeight;

							clampSelected();

							activateSelected();
						}
					}

					// Consuming the release here keeps the block below from treating it as a tap
					// outside.
					ManHinhChinh.var_8f9 = false;
				}
			}
		}
		
		
		
		
        // A pending release with no touch started inside the box dismisses the menu and runs the
        // callback.
        if(ManHinhChinh.var_8f9){
            if (!touching) {
                open = false;
                
                ManHinhChinh.var_da1 = null;
                
                if(callback != null){
                	callback.thucHien();
                }
            }
            
            touching = false;
            ManHinhChinh.var_8f9 = false;
        }
        
        
		// Keyboard moves centre the selection: selected 5, step 30 and boxWidth 134 give 150-67+15
		// = 98, then the value is clamped to 0..maxScroll.
		if(act){
            scrollTarget = selected*itemHeight - (boxWidth/2) + itemHeight/2;
            if(scrollTarget > maxScroll){
                scrollTarget = maxScroll;
               
            }else if(scrollTarget < 0){
                scrollTarget = 0;
            }
        }

	  }

	  public final void sub_6c6(Graphics g){
		  
		  // Only the strip branch keeps this shift; the list branch resets all translation at its
		  // start.
		  g.translate( 0,  slideY );
	  if(open){
		 
	    ManHinhChinh.sub_481(g);
	    ManHinhChinh.var_1403.sub_137(g,boxX, targetY, boxWidth,  boxHeight);  
	    	
	    
	   
	    g.translate(boxX + GiaoDienCoSo.var_19d+2, targetY + GiaoDienCoSo.var_19d+2);
	    // The clip is the inner width by one item height, in strip coordinates.
	    g.setClip(0, 0, boxWidth - (GiaoDienCoSo.var_19d << 1)- 4, itemHeight);
	   
	    

	    g.translate(-scrollOffset, 0);
	    // Only items from scrollOffset/itemHeight through one screen width plus two are drawn.
	    int begin = scrollOffset / itemHeight;
	    if(begin < 0){
	        begin = 0;
	    }
	    int end = begin + (boxWidth / itemHeight) +2;
	    if(end > itemCount){
	        end = itemCount;
	    }
	    //vẽ select
	    if(!var_5f2)
	    	Lop_a33.sub_227(g, selected*itemHeight, 0, itemHeight, itemHeight);
	    
	    
	    for (int i = begin; i < end; i++) {
	    	NutBam nutBam = (NutBam) items.elementAt(i);
	    	nutBam.sub_32(g, i*itemHeight + itemHeight/2, itemHeight/2);
		}
	    
	    
	    //hiện tên mục đang chọn
	    if (selected >= 0 && selected < items.size() ) {
	    	
	    	NutBam nutBam = (NutBam) items.elementAt(selected);
	    	// The clip is widened so the selected label can draw above the strip.
	    	g.setClip(scrollOffset-50, -100, scrollOffset+ManHinhChinh.var_b27+100, boxHeight+200);
	    	int centerItemSelected = (selected*itemHeight + itemHeight/2);
	    	
	    	
	    	// When the strip is wider than the screen, the label centre is clamped to keep its
	    	// text between scrollOffset and the right edge minus 15.
	    	if ((itemCount*itemHeight + (GiaoDienCoSo.var_19d <<1)+10) > ManHinhChinh.var_b27) {
	    		
	    		int striW = ManHinhChinh.var_12d0.sub_46((nutBam).var_2e)/2;
	    		
	    		if (centerItemSelected - striW < scrollOffset) {
	    			centerItemSelected = striW + scrollOffset;
				}else if (centerItemSelected + striW > ManHinhChinh.var_b27 + scrollOffset -15) {
					centerItemSelected = ManHinhChinh.var_b27 + scrollOffset - striW -15;
				}
			}
	    	
			ManHinhChinh.var_12d0.sub_c(g, nutBam.var_2e, centerItemSelected, -GiaoDienCoSo.var_4a4 - GiaoDienCoSo.var_19d - 6 - (GiaoDienCoSo.var_30 == 2 ?15 : 0), 2);

		}
	    
	    
	    
	    ManHinhChinh.sub_481(g);
	    
	    

	   
	  }else if(itemCount != 0){
	      
	      // Resets translation to the screen origin, so slideY does not apply to the list.
	      g.translate( -g.getTranslateX(), -g.getTranslateY() );
	     
	      ManHinhChinh.sub_481(g);
	      
	      if(Lop_42ea.var_943)
	    	  ManHinhChinh.var_1403.sub_89d(g,boxX-2, posY -7, boxWidth + 4,  boxHeight +10 + 5);  
	    	else
	    	  ManHinhChinh.var_1403.sub_137(g,boxX-2, posY -7, boxWidth + 4,  boxHeight +10 + 5);  
	      
	    

	      g.setClip(boxX, posY, boxWidth, boxHeight);
	      
	      
	      
	      g.translate(boxX + 3, posY + 1);
	          
	    g.translate(0, -scrollOffset);
	          
	          // Offset that centres a text line of height var_503 within a row.
	          int subTextCenter = (itemHeight - GiaoDienCoSo.var_503)/2;
	          for (int i = 0; i < itemCount; i++) {
	        	
	        	  g.setColor(0);
	        	  if(!var_5f2 && i == this.selected){
	        		  if(Lop_42ea.var_943){
	        			  g.setColor(35217);
	        			  g.fillRect( 0,  i*itemHeight, boxWidth - 6, itemHeight);
	        		  }else
	        			  ManHinhChinh.var_1403.sub_451(g, i*itemHeight, boxWidth - 6, itemHeight );
	        	  
	        	  }
	        	  
	        	  short iconW = 0;
	        	 
	        	  // An icon is drawn only when a non -1 id exists for this row and DuLieuGame
	        	  // resolves it; its var_527 width shifts the label.
	        	  if(iconIds != null && i < iconIds.length && iconIds[i] != -1 ){
	                  if(DuLieuGame.sub_8ca(iconIds[i]) != null){
	                	
	                  
	                  iconW = DuLieuGame.sub_8ca(iconIds[i]).var_527;
	                  DuLieuGame.sub_89c(g, iconIds[i], 3, i*itemHeight + subTextCenter + 1, 0);
	                  }
	              }
	              
	        	  if(Lop_42ea.var_943)
	        	  ManHinhChinh.var_12d0.sub_c(g, ((NutBam)items.elementAt(i)).var_2e , iconW + 5, i*itemHeight + subTextCenter,0);
	        	  else
	        		  ManHinhChinh.var_1403.sub_4d7(g, ((NutBam)items.elementAt(i)).var_2e , iconW + 5, i*itemHeight + subTextCenter,0);
	        	 

	          }

	      
	  }
	  
	  
	super.sub_6c6(g);
	  }
    

	public final void sub_588() {

		if (slideY != 0) {
			// Halves the remaining offset each tick, e.g. 40, 20, 10, 5, 3, 1, 0. A value of -1
			// would never halve to 0, so it is zeroed explicitly.
			slideY += -slideY >> 1;
		}

		if (slideY == -1) {
			slideY = 0;
		}
		
		
		// While flinging, the offset moves by speed/10 inside the range, or by a quarter-damped
		// speed/20 when past an end. The overscroll is capped at half of viewLength, scrollTarget
		// follows the offset, and the speed decays by a tenth per tick.
		if(flingSpeed != 0){
			if(scrollOffset < 0 || scrollOffset > maxScroll){
				flingSpeed -= flingSpeed / 4;
				scrollOffset = scrollOffset + flingSpeed / 20;
				if (flingSpeed / 10 <= 1) {
					flingSpeed = 0;
				}
				
			}
			
			if (scrollOffset < 0) {
				if (scrollOffset < -viewLength / 2) {
					scrollOffset = -viewLength / 2;
					scrollTarget = 0;
					flingSpeed = 0;
				}
			} else if (scrollOffset > maxScroll) {
				if (scrollOffset > this.maxScroll + viewLength / 2) {
					scrollOffset = this.maxScroll + viewLength / 2;
					scrollTarget = this.maxScroll;
					flingSpeed = 0;
				}
			}else{
				scrollOffset = scrollOffset + (flingSpeed / 10);
			}
			scrollTarget = scrollOffset;
			flingSpeed -= flingSpeed / 10;
			if (flingSpeed / 10 == 0) {
				flingSpeed = 0;
			}
		}else if(scrollOffset < 0){
			scrollTarget = 0;
		}else if(scrollOffset > maxScroll){
			scrollTarget =  maxScroll;
		}

		// Spring step: for a gap of 20 the force is 80, the offset moves by 80>>4 = 5, and &15
		// keeps only the remainder.
		if (scrollOffset != scrollTarget) {
			scrollForce = (scrollTarget - scrollOffset) << 2;
			scrollVel += scrollForce;
			scrollOffset += scrollVel >> 4;
			scrollVel &= 15;
		}
		
		

		if(posY > targetY){
			int temp = (posY - targetY) >> 2;
			if(temp <= 0){
				temp = 1;
			}
			posY -= temp;
		}
		// The eased step above is overridden, leaving posY at targetY after every tick.
		posY = targetY;
		
	}
   
}
