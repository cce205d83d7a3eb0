/*
 * A plain holder for x, y and z plus loai and thuTu; every constructor sets loai to 0 and thuTu to
 * -1, and z stays 0 unless it is given.
 */
package main;

public final class ToaDoO {

     public int var_28d;
     public int var_2bb;
     public int var_38b;
     public short loai;
     public short thuTu;

     public ToaDoO() {
	  loai = 0;
	  thuTu = -1;
	  this.var_2bb = 0;
	  this.var_28d = 0;
     }

     public ToaDoO(int x, int y) {
	  loai = 0;
	  thuTu = -1;
	  this.var_28d = x;
	  this.var_2bb = y;
     }

     public ToaDoO(int x, int y, int z) {
	  loai = 0;
	  thuTu = -1;
	  this.var_28d = x;
	  this.var_2bb = y;
	  this.var_38b = z;
     }
}
