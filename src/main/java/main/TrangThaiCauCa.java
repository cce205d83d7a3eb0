/*
 * Simulates and draws a chain of points hung from an owner. Each update pulls every point in pos
 * toward its neighbours by fixed-point steps, mirrors the result into screenPos by the owner's
 * facing, and paint draws the links, an image and two growing rings. attach places two anchor
 * points from the owner's pose and starts a delay during which the owner's var_709 toggles between
 * 2 and 13. When the delay ends, release gathers all points at the second anchor and the tip is
 * thrown out along an arc. Once a pass moves nothing, settled becomes 1, the tip wanders near its
 * rest point and rings appear; fast and detached then shorten the links and can lead to a sway.
 * It is the fishing state of one character: ManHinhCauCa keeps one per angler in CongVien.var_99c.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class TrangThaiCauCa
{
  /**
   * Starting link length, restored by release; the rest distance between neighbouring points.
   */
  private static int BASE_TENSION = 10;
  /**
   * Horizontal mirror sign: 1 when owner.var_7b2 is 0, else -1, recomputed every update.
   */
  private int dir = 1;
  public byte segments = 9;
  public NhanVat owner;
  ToaDoO[] pos;
  ToaDoO[] screenPos;
  private ToaDoO[] anchors;
  private int phase = 0;
  int tension = BASE_TENSION;
  /**
   * Vertical step applied to the tip while it is thrown; it starts negative and grows by one per
   * update.
   */
  private int dropVel = -8;
  /**
   * 0 while the chain is still moving and 1 once a whole pass moved no point; only reset clears
   * it.
   */
  int settled = 0;
  /**
   * -1 means idle; attach sets it to 0 and update counts it up until release.
   */
  int delay = -1;
  private int ringLimit = 25;
  int effectId = -1;
  private int moveTimer;
  boolean fast = false;
  boolean detached = false;
  boolean pendingReset = false;
  private boolean broke = false;
  /**
   * Two rings whose var_38b is their current size; an x of -10 marks a ring not yet placed.
   */
  private ToaDoO[] ring;
  /**
   * Rest point of the tip; var_38b is -1 before it is captured, 0 after, and -2 once broke is set.
   */
  private ToaDoO tipState;
  private ToaDoO tipTarget;
  private ToaDoO tipPos;
  // ring colour per map theme (indexed by BanDo.var_2b2)
  public static int[] COLORS = new int[] {12577266, 10341591};
  private int swayCount = 0;
  private int swayTimer = 0;
  private int frame = 0;
  
  public TrangThaiCauCa()
  {
    // Replaces the default 9, so the arrays below are sized 7 plus whatever LuuTruRMS.sub_1b2(4)
    // returns.
    this.segments = ((byte)(7 + LuuTruRMS.sub_1b2(4)));
    this.ring = new ToaDoO[2];
    for (int i = 0; i < 2; i++) {
      // Starting sizes 0 and 15 keep the two rings out of step as they grow.
      this.ring[i] = new ToaDoO(-10, 0, i * 15);
    }
    this.anchors = new ToaDoO[2];
    this.anchors[0] = new ToaDoO();
    this.anchors[1] = new ToaDoO();
    
    this.pos = new ToaDoO[this.segments];
    this.screenPos = new ToaDoO[this.segments];
    for (int i = 0; i < this.segments; i++)
    {
      this.pos[i] = new ToaDoO();
      this.screenPos[i] = new ToaDoO();
    }
    this.tipState = new ToaDoO(0, 0, -1);
    this.tipTarget = new ToaDoO(0, 0, -1);
    this.tipPos = new ToaDoO();
  }
  
  public final void reset()
  {
    this.phase = 0;
    this.settled = 0;
    // Each throw starts upward at -(10 + n); for example -12 moves the tip 12 up, then 11, and so
    // on until it falls.
    this.dropVel = (-(10 + LuuTruRMS.sub_1b2(4)));
    this.delay = -1;
    this.fast = false;
    this.detached = false;
    this.broke = false;
  }
  
  public final void attach(NhanVat owner)
  {
    this.owner = owner;
    // Facing is fixed here as well as in update, so the anchors and the first frame agree.
    if (owner.var_7b2 == 0) {
      this.dir = 1;
    } else {
      this.dir = -1;
    }
    reset();
    // Starting the counter at 0 makes update run the toggle phase, and paint draws nothing until
    // it returns to -1.
    this.delay = 0;
    this.effectId = 0;
    Lop_1b33 pose;
    // The pose from sub_766 may be swapped for the one named by its var_3fd when that index is 0
    // or more.
    if (((pose = DuLieuGame.sub_766(owner.var_207, 70)) != null) &&
      (pose.var_3fd >= 0))
    {
      pose = (Lop_1b33)DuLieuGame.sub_82c(pose.var_3fd);
    }
    Lop_3625 ra = DuLieuGame.var_317[pose.var_1a6[3]];
    Lop_3625 ra2 = DuLieuGame.var_317[pose.var_1a6[14]];
    int ax = owner.var_14;
    int ay = owner.var_77 + owner.var_255;
    
    // Anchors sit at pose parts 3 and 14, scaled by GiaoDienCoSo.var_30; the y term 5*(var_30-1)
    // is 0 at scale 1 and 5 at scale 2.
    this.anchors[0].var_28d = (ax + pose.var_1c3[3] * GiaoDienCoSo.var_30 + ra.var_44a * GiaoDienCoSo.var_30);
    this.anchors[0].var_2bb = (ay + pose.var_1e3[3] * GiaoDienCoSo.var_30 - 5 * (GiaoDienCoSo.var_30 - 1));
    this.anchors[1].var_28d = (ax + pose.var_1c3[14] * GiaoDienCoSo.var_30 + ra2.var_44a * GiaoDienCoSo.var_30);
    this.anchors[1].var_2bb = (ay + pose.var_1e3[14] * GiaoDienCoSo.var_30 - 5 * (GiaoDienCoSo.var_30 - 1));
    // Forces update to capture a new tip rest point after this attach.
    this.tipState.var_38b = -1;
    if (owner.var_5a == GameMidlet.var_887.var_5a)
    {
      CongVien.sub_13();
      CongVien.sub_233((byte)13);
    }
  }
  
  public final void release()
  {
    // Any nonzero phase turns on the physics in update.
    this.phase += 1;
    this.tension = BASE_TENSION;
    for (int i = 0; i < this.segments; i++)
    {
      // All points start at the second anchor, so the first passes fling the tip out from there.
      this.pos[i].var_28d = this.anchors[1].var_28d;
      this.pos[i].var_2bb = this.anchors[1].var_2bb;
    }
  }
  
  /**
   * Pins the first point to anchor 0 or 1 and sets the owner's frame to match, 2 for anchor 0 and
   * 13 for anchor 1.
   */
  public final void datTrangThai(int index)
  {
    this.pos[0].var_28d = this.anchors[index].var_28d;
    this.pos[0].var_2bb = this.anchors[index].var_2bb;
    if (index == 1) {
      this.owner.var_709 = 13;
    } else {
      this.owner.var_709 = 2;
    }
  }
  
  public final void update()
  {
    int i;
    if (this.owner != null)
    {
      this.frame++;
      // frame cycles 0 to 5, so frame/3 in paint picks image 0 or 1, each for three updates.
      if (this.frame >= 6) {
        this.frame = 0;
      }
      if (this.phase != 0)
      {
        if (this.settled == 1)
        {
          int min = 1;
          // Pushes the middle points 6 down each update, giving a sag that the passes below pull
          // back.
          for (i = min; i < this.segments - 2; i++) {
            this.pos[i].var_2bb += 6;
          }
          if ((this.broke) && (this.effectId > 0))
          {
            this.swayCount += 1;
            // Sway cycle by swayCount: count 1 shifts x by -6, counts 5 to 7 shift by +6, and past
            // 14 swayTimer counts down before the cycle restarts.
            if (this.swayCount < 2)
            {
              for (i = 1; i < this.segments; i++) {
                this.pos[i].var_28d -= 6;
              }
            }
            else if ((this.swayCount <= 4) || (this.swayCount >= 8))
            {
              if (this.swayCount > 14)
              {
                this.swayTimer -= 1;
                if (this.swayTimer < 0)
                {
                  this.swayCount = 0;
                  this.swayTimer = LuuTruRMS.sub_1b2(20);
                }
              }
            }
            else {
              for (i = 1; i < this.segments; i++) {
                this.pos[i].var_28d += 6;
              }
            }
          }
          else {
            this.swayTimer = LuuTruRMS.sub_1b2(20);
          }
          if (this.tension == BASE_TENSION) {
            // Happens once on settling: links shorten from 10 to 7.
            this.tension = 7;
          }
        }
        int maxDepth = 0;
        int bodyMax = this.segments - 1;
        int scale = 1;
        if (this.detached) {
          scale = 0;
        }
        // pull each segment towards the previous one when stretched too far
        for (int i1 = 1; i1 < this.segments - this.settled * scale; i1++) {
          int dist;
          if ((dist = LuuTruRMS.sub_29d(this.pos[i1].var_28d, this.pos[i1].var_2bb, this.pos[(i1 - 1)].var_28d, this.pos[(i1 - 1)].var_2bb)) > this.tension + 1)
          {
            maxDepth = 1;
            dist -= this.tension;
            // The shortfall dist - tension is split by angle; the trig products are shifted right
            // by 10 (divided by 1024). Example: dist 15, tension 10 moves the point 5 toward its
            // neighbour.
            int angle = LuuTruRMS.sub_fe(this.pos[(i1 - 1)].var_28d - this.pos[i1].var_28d, -(this.pos[(i1 - 1)].var_2bb - this.pos[i1].var_2bb));
            int dx = dist * LuuTruRMS.sub_a8(LuuTruRMS.sub_151(angle)) >> 10;
            int dy = -(dist * LuuTruRMS.sub_6e(LuuTruRMS.sub_151(angle))) >> 10;
            this.pos[i1].var_28d += dx;
            this.pos[i1].var_2bb += dy;
          }
        }
        // The tip keeps travelling 10 right and dropVel down per update until it is no longer
        // above 5 below the owner's base line.
        if (this.pos[bodyMax].var_2bb < this.owner.var_77 + this.owner.var_255 + 5)
        {
          this.pos[bodyMax].var_28d += 10;
          this.pos[bodyMax].var_2bb += this.dropVel;
          this.dropVel += 1;
        }
        if (!this.detached) {
          // pull each segment towards the next one, back from the tip
          for (i = bodyMax - 1; i > 0; i--) {
            int dist;
            if ((dist = LuuTruRMS.sub_29d(this.pos[i].var_28d, this.pos[i].var_2bb, this.pos[(i + 1)].var_28d, this.pos[(i + 1)].var_2bb)) > this.tension + 1)
            {
              maxDepth = 1;
              int angle = LuuTruRMS.sub_fe(this.pos[(i + 1)].var_28d - this.pos[i].var_28d, -(this.pos[(i + 1)].var_2bb - this.pos[i].var_2bb));
              dist -= this.tension;
              int dx = dist * LuuTruRMS.sub_a8(LuuTruRMS.sub_151(angle)) >> 10;
              int dy = -(dist * LuuTruRMS.sub_6e(LuuTruRMS.sub_151(angle))) >> 10;
              this.pos[i].var_28d += dx;
              this.pos[i].var_2bb += dy;
            }
          }
        }
        // No point was out of range in either pass, so the chain counts as settled.
        if (maxDepth == 0) {
          this.settled = 1;
        }
      }
      if (this.delay != -1)
      {
        this.delay += 1;
        // The toggle runs on one frame in four; release only happens on a 2-to-13 switch after the
        // counter passes 16.
        if (ManHinhChinh.var_ad7 % 4 == 2) {
          if (this.owner.var_709 == 2)
          {
            this.owner.var_709 = 13;
            if (this.delay > 16)
            {
              release();
              this.delay = -1;
            }
          }
          else {
            this.owner.var_709 = 2;
          }
        }
      }
      if (this.fast)
      {
        // Tension drops by one every sixth frame and stops at 4.
        if (this.tension > 4) {
          if (ManHinhChinh.var_ad7 % 6 == 3) {
            this.tension -= 1;
          }
        }
        // The owner in GameMidlet.var_887 keeps its own frame; other owners swap anchors with
        // setOwnerFrame.
        if ((!this.detached) && (ManHinhChinh.var_ad7 % 6 == 3) && (this.owner != GameMidlet.var_887)) {
          if (this.owner.var_709 == 2) {
            datTrangThai(1);
          } else {
            datTrangThai(0);
          }
        }
        if ((this.detached) && (this.tension <= 4))
        {
          this.tension = 2;
          i = 0;
          if (!this.broke) {
            for (int i1 = 0; i1 < this.segments - 1; i1++)
            {
              ToaDoO p = this.pos[i1];
              // Counts links whose ends differ by more than 1 in x by sub_247; zero means every
              // link is nearly vertical.
              if (LuuTruRMS.sub_247(this.pos[(i1 + 1)].var_28d - p.var_28d) > 1) {
                i++;
              }
            }
          }
          if ((i == 0) && (!this.broke))
          {
            this.tipState.var_38b = -2;
            this.broke = true;
          }
        }
      }
      if ((this.pendingReset) && ((this.owner.var_709 == 2) || (this.owner.var_709 == 13)))
      {
        attach(this.owner);
        this.pendingReset = false;
      }
      if (this.settled != 0) {
        for (i = 0; i < 2; i++)
        {
          // A ring restarts at the second-to-last point when its size is 0 or it was never placed.
          if ((this.ring[i].var_38b == 0) || (this.ring[i].var_28d == -10))
          {
            this.ring[i].var_28d = this.screenPos[(this.segments - 2)].var_28d;
            this.ring[i].var_2bb = this.screenPos[(this.segments - 2)].var_2bb;
          }
          if (this.fast) {
            this.ring[i].var_38b += 2;
          } else {
            this.ring[i].var_38b += 1;
          }
          // Size wraps to 0 after passing 25, or 35 when fast, growing 1 or 2 per update.
          if (this.ring[i].var_38b > this.ringLimit + (this.fast ? 10 : 0)) {
            this.ring[i].var_38b = 0;
          }
        }
      }
      if ((!this.detached) && (this.settled == 1))
      {
        if (this.tipState.var_38b == -1)
        {
          // First settled update: rest point, target and current tip position all start at the
          // tip.
          this.tipState.var_28d = (this.tipTarget.var_28d = this.tipPos.var_28d = this.pos[(this.segments - 1)].var_28d);
          this.tipState.var_2bb = (this.tipTarget.var_2bb = this.tipPos.var_2bb = this.pos[(this.segments - 1)].var_2bb);
          this.tipState.var_38b = 0;
          this.moveTimer = -1;
        }
        int ddx = this.tipPos.var_28d - this.tipTarget.var_28d;
        int ddy = this.tipPos.var_2bb - this.tipTarget.var_2bb;
        if (this.moveTimer > 0) {
          this.moveTimer -= 1;
        }
        // On odd frames the tip steps one unit per axis toward the target; fast skips the wait.
        if (((this.moveTimer <= 0) || (this.fast)) && (ManHinhChinh.var_ad7 % 2 == 1))
        {
          if (LuuTruRMS.sub_247(ddx) > 0)
          {
            if (ddx > 0) {
              this.tipPos.var_28d -= 1;
            } else {
              this.tipPos.var_28d += 1;
            }
            this.pos[(this.segments - 1)].var_28d = this.tipPos.var_28d;
          }
          if (LuuTruRMS.sub_247(ddy) > 0)
          {
            if (ddy > 0) {
              this.tipPos.var_2bb -= 1;
            } else {
              this.tipPos.var_2bb += 1;
            }
            this.pos[(this.segments - 1)].var_2bb = this.tipPos.var_2bb;
          }
        }
        // tip reached its target: wait a while, then pick a new target near the rest point
        if ((LuuTruRMS.sub_247(ddx) <= 0) && (LuuTruRMS.sub_247(ddy) <= 0))
        {
          // The differences are taken before the step, so arrival is seen one update later; the
          // next target lies within 10 sideways and up to 6 down from the rest point.
          this.moveTimer = (50 + LuuTruRMS.sub_1b2(100));
          this.tipTarget.var_28d = (this.tipState.var_28d + 10 - LuuTruRMS.sub_1b2(20));
          this.tipTarget.var_2bb = (this.tipState.var_2bb + LuuTruRMS.sub_1b2(6));
        }
      }
      if (this.owner.var_7b2 == 0) {
        this.dir = 1;
      } else {
        this.dir = -1;
      }
      for (i = 0; i < this.segments; i++)
      {
        // Mirrors each point about the owner's x when dir is -1, keeping y as is.
        int offset = this.pos[i].var_28d - this.owner.var_14;
        // The second-to-last point's x is rewritten only when it differs from the mirrored value
        // by more than 1, so one-unit changes are ignored.
        if ((i != this.segments - 2) || (LuuTruRMS.sub_247(this.screenPos[i].var_28d - (this.owner.var_14 + this.dir * offset)) > 1)) {
          this.screenPos[i].var_28d = (this.owner.var_14 * GiaoDienCoSo.var_30 + this.dir * offset);
        }
        this.screenPos[i].var_2bb = this.pos[i].var_2bb;
      }
    }
  }
  
  public final void paint(Graphics g)
  {
    if ((this.pendingReset) || (this.delay != -1)) {
      return;
    }
    int i;
    // At scale above 1 the drawing is shifted down by owner.var_77, undone at the end of paint.
    if (GiaoDienCoSo.var_30 > 1) {
      g.translate(0, this.owner.var_77);
    }
    // Rings are drawn only when settled, attached, and the first ring's x lies inside the camera's
    // horizontal range.
    if ((this.settled != 0) && (!this.detached) && (this.ring[0].var_28d > 0) && 
      (this.ring[0].var_28d > OngKinhCamera.sub_2a().var_76) && (this.ring[0].var_28d < OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27))
    {
      g.setColor(COLORS[BanDo.buoiNgay]);
      for (i = 0; i < 2; i++) {
        // A ring of size 20 at (x, y) draws as a 20 by 10 rounded rectangle from (x-10, y-5).
        g.drawRoundRect(this.ring[i].var_28d - this.ring[i].var_38b / 2, 
          this.ring[i].var_2bb - this.ring[i].var_38b / 4, 
          this.ring[i].var_38b, this.ring[i].var_38b / 2, 
          this.ring[i].var_38b, this.ring[i].var_38b);
      }
    }
    g.setColor(8685448);
    // The chain is drawn when either end lies in the camera's horizontal range.
    if (((this.screenPos[0].var_28d > OngKinhCamera.sub_2a().var_76) && (this.screenPos[0].var_28d < OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27)) || ((this.screenPos[(this.segments - 1)].var_28d > OngKinhCamera.sub_2a().var_76) && (this.screenPos[(this.segments - 1)].var_28d < OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27)))
    {
      // When settled the last link is left out, and any link whose end is 20 or more below the
      // owner's base line is skipped.
      for (i = 0; i < this.segments - 1 - this.settled; i++) {
        if (this.screenPos[(i + 1)].var_2bb < this.owner.var_77 + this.owner.var_255 + 20) {
          g.drawLine(this.screenPos[i].var_28d, this.screenPos[i].var_2bb, this.screenPos[(i + 1)].var_28d, this.screenPos[(i + 1)].var_2bb);
        }
      }
      if ((this.settled == 0) && (this.screenPos[(this.segments - 1)].var_2bb < this.owner.var_77 + this.owner.var_255 + 10)) {
        Lop_a33.sub_268(this.screenPos[(this.segments - 1)].var_28d, this.screenPos[(this.segments - 1)].var_2bb, 2, 2, 0, 
          g);
      }
      int x = this.screenPos[(this.segments - 2)].var_28d;
      int y = this.screenPos[(this.segments - 2)].var_2bb;
      // Anchor 3 is HCENTER|VCENTER, so the image is centred on the second-to-last point.
      g.drawImage(ManHinhCauCa.layDoiTuong().hinhCucPhao, x, y, 3);
      Lop_3abe effect;
      if ((this.detached) && (this.effectId > 0))
      {
        i = 0 + this.frame / 3;
        x = this.screenPos[(this.segments - 2)].var_28d + 2;
        y = this.screenPos[(this.segments - 2)].var_2bb + 4;
        ManHinhCauCa.layDoiTuong().hinhCa.sub_93(i, x, y, 0, 24, g);
        // The effect shows on 4 frames out of every 10, 55 units above the owner scaled by var_30.
        if (ManHinhChinh.var_ad7 % 10 > 5) {
          if ((effect = (Lop_3abe)DuLieuGame.sub_82c((short)this.effectId)) != null) {
            effect.sub_4d(g, this.owner.var_14 * GiaoDienCoSo.var_30, 
              this.owner.var_77 - 55 * GiaoDienCoSo.var_30, 3);
          }
        }
      }
    }
    if (GiaoDienCoSo.var_30 > 1) {
      g.translate(0, -this.owner.var_77);
    }
  }
}
