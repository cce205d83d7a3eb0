/*
 * A plain holder for x, y and z plus loai and thuTu; every constructor sets loai to 0 and thuTu to
 * -1, and z stays 0 unless it is given.
 */
package main;

public final class ToaDoO {

     public int x;
     public int y;
     public int z;
     public short loai;
     public short thuTu;

     public ToaDoO() {
	  loai = 0;
	  thuTu = -1;
	  this.y = 0;
	  this.x = 0;
     }

     public ToaDoO(int x, int y) {
	  loai = 0;
	  thuTu = -1;
	  this.x = x;
	  this.y = y;
     }

     public ToaDoO(int x, int y, int z) {
	  loai = 0;
	  thuTu = -1;
	  this.x = x;
	  this.y = y;
	  this.z = z;
     }
}
