/*
 * Canvas draw callback that paints one of three line illustrations picked by the ShotType ordinal,
 * in the given color plus translucent variants from t_2.c. Coordinates mix fixed offsets with
 * fractions of the canvas size read through scope.d, whose w2.e_2.d part feeds horizontal
 * positions and whose w2.e_2.b part feeds vertical ones. Lines are drawn through
 * CaptureSessionComposables.drawDashedLine, whose final flag is true only for the faint sight
 * lines. Ordinals above 2 throw l0_2.
 */
package app.capture2;

import app.ui4.ColorPalette;

import app.media2.l0_2;

import ba.n_2;

import ca.a0_2;

import kotlin.jvm.functions.Function1;

import x2.t_2;

public final class StatusIconPainter implements Function1 {
    public final setup.ShotType iconKind;
    public final long color;

    public StatusIconPainter(setup.ShotType iconKind, long color) {
        this.iconKind = iconKind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o) {
        z2.d_2 scope = (z2.d_2) o;
        pa.j_2.e("$this$Canvas", scope);
        switch (this.iconKind.ordinal()) {
            case 0: {
                // The box spans x from 46 to width minus 26 and y from 18 to height minus 18; a
                // 200 by 176 canvas gives a box 128 wide and 140 high.
                float right = w2.e_2.d(scope.d()) - 18.0F - 8.0F;
                float bottom = w2.e_2.b(scope.d()) - 18.0F;
                z2.g_2 outline = new z2.g_2(3.0F, 0.0F, 1, 0, 26);
                long boxOrigin = g3.c_2.e(46.0F, 18.0F);
                float boxWidth = right - 46.0F;
                float boxHeight = bottom - 18.0F;
                z2.d_2.f(scope, color, boxOrigin, x.c_2.m(boxWidth, boxHeight), 0.0F, outline, 104);
                // The inner rectangle is 36% of the box width and 38% of its height, centered
                // horizontally at the box top; in the example it is about 46 by 53.
                float innerWidth = boxWidth * 0.36F;
                float innerHeight = 0.38F * boxHeight;
                z2.d_2.f(scope, t_2.c(color, 0.85F), g3.c_2.e((boxWidth - innerWidth) / 2.0F + 46.0F, 18.0F), x.c_2.m(innerWidth, innerHeight), 0.0F, new z2.g_2(2.0F, 0.0F, 0, 0, 30), 104);
                long faded = t_2.c(color, 0.85F);
                float arcSize = 0.84F * innerWidth;
                // Arc square of 84% of the inner width, about 38.7 in the example, whose top lies
                // 42% of the inner width above the inner rectangle's bottom.
                z2.d_2.m(scope, faded, 0.0F, 180.0F, g3.c_2.e((boxWidth - arcSize) / 2.0F + 46.0F, 18.0F + innerHeight - innerWidth * 0.42F), x.c_2.m(arcSize, arcSize), new z2.g_2(2.0F, 0.0F, 0, 0, 30), 832);
                float centerX = boxWidth / 2.0F + 46.0F;
                // Circle of radius 8 at the box's horizontal center and y 32; centerX is 110 in
                // the example.
                z2.d_2.S(scope, color, 8.0F, g3.c_2.e(centerX, 32.0F), new z2.g_2(3.0F, 0.0F, 0, 0, 30), 104);
                // Arc diameter is 1.44 times the box height, about 202 in the example; the origin
                // offset by swingRadius centers it on (centerX, 28), and it sweeps 140 degrees
                // from 20.
                float swingSize = 1.44F * boxHeight;
                float swingRadius = swingSize / 2.0F;
                z2.d_2.m(scope, color, 20.0F, 140.0F, g3.c_2.e(centerX - swingRadius, 28.0F - swingRadius), x.c_2.m(swingSize, swingSize), new z2.g_2(3.0F, 0.0F, 0, 0, 30), 832);
                // Anchor at x 30 and height minus 26. The next two lines run from points 10 to
                // each side and 12 below it up to the anchor, and a 14 by 10 rounded rectangle
                // sits just above it.
                long anchor = g3.c_2.e(30.0F, bottom - 8.0F);
                CaptureSessionComposables.drawDashedLine(scope, color, g3.c_2.e(w2.b_2.d(anchor) - 10.0F, w2.b_2.e(anchor) + 12.0F), anchor, 3.0F, false);
                CaptureSessionComposables.drawDashedLine(scope, color, g3.c_2.e(w2.b_2.d(anchor) + 10.0F, w2.b_2.e(anchor) + 12.0F), anchor, 3.0F, false);
                z2.d_2.l(scope, color, g3.c_2.e(w2.b_2.d(anchor) - 7.0F, w2.b_2.e(anchor) - 10.0F), x.c_2.m(14.0F, 10.0F), a0_2.d(3.0F, 3.0F), null, 240);
                // Faint line at 45% alpha from beside the anchor toward the circle, with the flag
                // set.
                CaptureSessionComposables.drawDashedLine(scope, t_2.c(color, 0.45F), g3.c_2.e(w2.b_2.d(anchor) + 6.0F, w2.b_2.e(anchor) - 2.0F), g3.c_2.e(centerX - 8.0F, 36.0F), 2.0F, true);
                break;
            }
            case 1: {
                // Ground lies at 78% of the height and the top at 22%; for height 176 the ground
                // is about 137.3 and the mount point, topY plus 12, about 50.7.
                float groundY = w2.e_2.b(scope.d()) * 0.78F;
                CaptureSessionComposables.drawDashedLine(scope, ColorPalette.accentColor, g3.c_2.e(16.0F, groundY), g3.c_2.e(w2.e_2.d(scope.d()) - 16.0F, groundY), 2.0F, false);
                // The post stands at 38% of the width and runs from the ground to the mount; two
                // legs join it 20 above the ground, starting 18 to each side.
                float standX = 0.38F * w2.e_2.d(scope.d());
                float topY = w2.e_2.b(scope.d()) * 0.22F;
                long standBase = g3.c_2.e(standX, groundY);
                float mountY = topY + 12.0F;
                CaptureSessionComposables.drawDashedLine(scope, color, standBase, g3.c_2.e(standX, mountY), 4.0F, false);
                long leftFoot = g3.c_2.e(standX - 18.0F, groundY);
                float legTop = groundY - 20.0F;
                CaptureSessionComposables.drawDashedLine(scope, color, leftFoot, g3.c_2.e(standX, legTop), 3.0F, false);
                CaptureSessionComposables.drawDashedLine(scope, color, g3.c_2.e(standX + 18.0F, groundY), g3.c_2.e(standX, legTop), 3.0F, false);
                // A 40 by 24 rounded rectangle starts 2 left of the post at topY, and a radius 5
                // circle sits 30 right of the post at mount height.
                z2.d_2.l(scope, color, g3.c_2.e(standX - 2.0F, topY), x.c_2.m(40.0F, 24.0F), a0_2.d(4.0F, 4.0F), new z2.g_2(3.0F, 0.0F, 0, 0, 30), 224);
                z2.d_2.S(scope, color, 5.0F, g3.c_2.e(standX + 30.0F, mountY), new z2.g_2(2.0F, 0.0F, 0, 0, 30), 104);
                // Faint sight line at 40% alpha from 38 right of the post to 88% of the width and
                // 42% of the height.
                CaptureSessionComposables.drawDashedLine(scope, t_2.c(color, 0.4F), g3.c_2.e(38.0F + standX, mountY), g3.c_2.e(w2.e_2.d(scope.d()) * 0.88F, w2.e_2.b(scope.d()) * 0.42F), 2.0F, true);
                long faded = t_2.c(color, 0.7F);
                float markerX = standX + 32.0F;
                // Vertical marker 32 right of the post, from the ground up to topY plus 14.
                CaptureSessionComposables.drawDashedLine(scope, faded, g3.c_2.e(markerX, groundY), g3.c_2.e(markerX, topY + 14.0F), 2.0F, false);
                break;
            }
            case 2: {
                float right = w2.e_2.d(scope.d()) - 16.0F;
                float bottom = w2.e_2.b(scope.d()) - 14.0F;
                // Outer rounded rectangle inset 16 horizontally and 14 vertically, with corner
                // radius 20.
                z2.d_2.l(scope, color, g3.c_2.e(16.0F, 14.0F), x.c_2.m(right - 16.0F, bottom - 14.0F), a0_2.d(20.0F, 20.0F), new z2.g_2(4.0F, 0.0F, 0, 0, 30), 224);
                float innerRight = right - 12.0F;
                float innerBottom = bottom - 12.0F;
                long faded = t_2.c(color, 0.7F);
                long topLeft = g3.c_2.e(36.0F, 34.0F);
                // Three 70% alpha lines form an open frame: the left edge at x 36 and the right
                // edge at width minus 36 are joined at y 34, and both verticals end at height
                // minus 32.
                float lineBottom = innerBottom - 6.0F;
                CaptureSessionComposables.drawDashedLine(scope, faded, topLeft, g3.c_2.e(36.0F, lineBottom), 2.0F, false);
                long sideColor = t_2.c(color, 0.7F);
                float lineRight = innerRight - 8.0F;
                CaptureSessionComposables.drawDashedLine(scope, sideColor, g3.c_2.e(lineRight, 34.0F), g3.c_2.e(lineRight, lineBottom), 2.0F, false);
                CaptureSessionComposables.drawDashedLine(scope, t_2.c(color, 0.7F), g3.c_2.e(36.0F, 34.0F), g3.c_2.e(lineRight, 34.0F), 2.0F, false);
                // areaWidth is width minus 56 and areaHeight is height minus 52. The small
                // rectangle is 24% of areaWidth by 16% of areaHeight, centered horizontally and
                // placed 12% of areaHeight below y 26.
                float areaWidth = innerRight - 28.0F;
                float markWidth = 0.24F * areaWidth;
                float areaHeight = innerBottom - 26.0F;
                z2.d_2.l(scope, color, g3.c_2.e((areaWidth - markWidth) / 2.0F + 28.0F, 0.12F * areaHeight + 26.0F), x.c_2.m(markWidth, 0.16F * areaHeight), a0_2.d(4.0F, 4.0F), new z2.g_2(3.0F, 0.0F, 0, 0, 30), 224);
                // Arc diameter is 1.56 times areaHeight; it is centered at areaWidth/2 plus 28,
                // which equals half the canvas width, and at y 44, and it sweeps 120 degrees from
                // 30.
                float arcSize = areaHeight * 1.56F;
                float arcRadius = arcSize / 2.0F;
                z2.d_2.m(scope, color, 30.0F, 120.0F, g3.c_2.e(areaWidth / 2.0F + 28.0F - arcRadius, 44.0F - arcRadius), x.c_2.m(arcSize, arcSize), new z2.g_2(3.0F, 0.0F, 0, 0, 30), 832);
                break;
            }
            default:
                // Any ordinal other than 0, 1 or 2 ends here with an exception instead of drawing.
                throw new l0_2(0);
        }
        return n_2.a;
    }
}
