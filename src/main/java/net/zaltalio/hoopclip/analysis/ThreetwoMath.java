/*
 * Numeric helpers used by the analysis code: box overlap scores, small linear solves, a
 * least-squares fit, an assignment solver, polynomial utilities in ascending-power order, a median
 * and a log-sum-exp. leastSquares builds normal equations and hands them to invert2 or solve3,
 * hmIoUDistance builds on iou, and the polynomial helpers share one coefficient layout where index
 * i multiplies x to the power i. Methods keep no shared state.
 */
package net.zaltalio.hoopclip.analysis;

import a.a_2;

import ca.n_2;
import ca.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ThreetwoMath {
    public static final int $stable = 0;
    public static final ThreetwoMath INSTANCE = new ThreetwoMath();

    private ThreetwoMath() {
    }

    /**
     * When minValue exceeds maxValue the result is always maxValue.
     */
    public static double clamp(double value, double minValue, double maxValue) {
        return Math.min(maxValue, Math.max(minValue, value));
    }

    public static double hypot(double dx, double dy) {
        return Math.hypot(dx, dy);
    }

    public static double iou(PixelBox a, PixelBox b) {
        double x1 = Math.max(a.getX1(), b.getX1());
        double y1 = Math.max(a.getY1(), b.getY1());
        double x2 = Math.min(a.getX2(), b.getX2());
        double y2 = Math.min(a.getY2(), b.getY2());
        // Non-overlapping boxes give a zero intersection because each side is clamped at 0; boxes
        // (0,0,10,10) and (5,5,15,15) overlap in 25 of a 175 union, about 0.143.
        double inter = Math.max(0.0d, x2 - x1) * Math.max(0.0d, y2 - y1);
        double aArea = a.getWidth() * a.getHeight();
        double bArea = b.getWidth() * b.getHeight();
        // The union is floored at 1, which avoids dividing by zero for empty boxes but also lowers
        // the score for boxes whose union is below one square unit.
        return inter / Math.max((aArea + bArea) - inter, 1.0d);
    }

    // Returns (iou, distance), where the distance weights the IoU by the vertical overlap ratio.
    public static kotlin.Pair<Double, Double> hmIoUDistance(PixelBox a, PixelBox b) {
        double score = iou(a, b);
        // Vertical overlap over the combined vertical span: y ranges 0..10 and 5..15 give 5/15,
        // one third; the 1e-9 keeps equal flat boxes from dividing by zero.
        double overlap = Math.min(a.getY2(), b.getY2()) - Math.max(a.getY1(), b.getY1());
        double hmiou = overlap / ((Math.max(a.getY2(), b.getY2()) - Math.min(a.getY1(), b.getY1())) + 1.0E-9d);
        // A vertical gap gives a negative ratio that clamps to 0, so the distance becomes 1
        // regardless of IoU.
        double vGate = clamp(hmiou, 0.0d, 1.0d) * score;
        return new kotlin.Pair<>(Double.valueOf(score), Double.valueOf(1.0d - vGate));
    }

    // Inverse of a 2x2 matrix in row-major order, or null when it is singular.
    public static double[] invert2(double a11, double a12, double a21, double a22) {
        double det = (a11 * a22) - (a12 * a21);
        if (Math.abs(det) < 1.0E-12d) {
            return null;
        }
        // Adjugate over determinant; for [[2,0],[0,4]] the result is [0.5,0,0,0.25].
        return new double[]{a22 / det, (-a12) / det, (-a21) / det, a11 / det};
    }

    // Gauss-Jordan elimination with partial pivoting on a 3x3 system.
    public static double[] solve3(double[][] a, double[] b) {
        // Works on copies, so the caller's a and b are left unchanged; a needs at least three rows
        // of at least three entries.
        double[][] m = new double[3][];
        for (int i = 0; i < 3; i++) {
            double[] source = a[i];
            double[] copy = Arrays.copyOf(source, source.length);
            m[i] = copy;
        }
        double[] rhs = Arrays.copyOf(b, b.length);
        for (int col = 0; col < 3; col++) {
            int pivot = col;
            for (int row = col + 1; row < 3; row++) {
                if (Math.abs(m[row][col]) > Math.abs(m[pivot][col])) {
                    pivot = row;
                }
            }
            // A pivot below 1e-12 after choosing the largest available means the matrix is
            // singular or nearly so, and null is returned.
            if (Math.abs(m[pivot][col]) < 1.0E-12d) {
                return null;
            }
            if (pivot != col) {
                double[] temp = m[pivot];
                m[pivot] = m[col];
                m[col] = temp;
                double tempValue = rhs[pivot];
                rhs[pivot] = rhs[col];
                rhs[col] = tempValue;
            }
            double pivotValue = m[col][col];
            // Normalizing the pivot row, then clearing the column from every other row, leaves the
            // identity on the left and the solution in rhs.
            for (int column = col; column < 3; column++) {
                m[col][column] = m[col][column] / pivotValue;
            }
            rhs[col] = rhs[col] / pivotValue;
            for (int row2 = 0; row2 < 3; row2++) {
                if (row2 != col) {
                    double factor = m[row2][col];
                    for (int column2 = col; column2 < 3; column2++) {
                        m[row2][column2] = m[row2][column2] - (m[col][column2] * factor);
                    }
                    rhs[row2] = rhs[row2] - (rhs[col] * factor);
                }
            }
        }
        return rhs;
    }

    // Hungarian algorithm with row and column potentials; returns (row, column) assignments.
    public static List<kotlin.Pair<Integer, Integer>> hungarian(double[][] cost) {
        // Minimizes total cost; every row must have the length of cost[0].
        int r = cost.length;
        if (r == 0) {
            return v.i;
        }
        int c = cost[0].length;
        // The potential method below assumes no more rows than columns, so a tall matrix is solved
        // transposed and each pair is swapped back.
        if (r > c) {
            double[][] transposed = new double[c][r];
            for (int i = 0; i < r; i++) {
                for (int j = 0; j < c; j++) {
                    transposed[j][i] = cost[i][j];
                }
            }
            ArrayList swapped = new ArrayList();
            for (kotlin.Pair<Integer, Integer> pair : hungarian(transposed)) {
                swapped.add(new kotlin.Pair<>(pair.getSecond(), pair.getFirst()));
            }
            return swapped;
        }
        // Arrays are 1-based with index 0 as a sentinel: p[j] is the row assigned to column j (0
        // for none) and way[j] the previous column on the augmenting path.
        int size = r + 1;
        int colSize = c + 1;
        double[] rowPotential = new double[size];
        double[] colPotential = new double[colSize];
        int[] p = new int[colSize];
        int[] way = new int[colSize];
        // Each row is added by a shortest-path search over reduced costs; minv holds the best
        // slack to each column and delta the smallest one not yet reached.
        for (int i = 1; i <= r; i++) {
            p[0] = i;
            double[] minv = new double[colSize];
            for (int j = 0; j < colSize; j++) {
                minv[j] = Double.POSITIVE_INFINITY;
            }
            boolean[] used = new boolean[colSize];
            int j0 = 0;
            do {
                used[j0] = true;
                int i0 = p[j0];
                double delta = Double.POSITIVE_INFINITY;
                int j1 = 0;
                for (int j2 = 1; j2 <= c; j2++) {
                    if (!used[j2]) {
                        double ju = cost[i0 - 1][j2 - 1] - rowPotential[i0] - colPotential[j2];
                        if (ju < minv[j2]) {
                            minv[j2] = ju;
                            way[j2] = j0;
                        }
                        if (minv[j2] < delta) {
                            delta = minv[j2];
                            j1 = j2;
                        }
                    }
                }
                j0 = j1;
                // Shifting potentials by delta keeps reduced costs of used columns at zero and
                // makes the chosen column tight without changing which assignment is optimal.
                for (int j3 = 0; j3 <= c; j3++) {
                    if (used[j3]) {
                        rowPotential[p[j3]] = rowPotential[p[j3]] + delta;
                        colPotential[j3] = colPotential[j3] - delta;
                    } else {
                        minv[j3] = minv[j3] - delta;
                    }
                }
            } while (p[j0] != 0);
            // Walks way back to the sentinel, moving each row one column along the path so the new
            // row gets a column.
            do {
                int prev = way[j0];
                p[j0] = p[prev];
                j0 = prev;
            } while (j0 != 0);
        }
        ArrayList assignments = new ArrayList();
        // Results come in column order and skip unassigned columns, so with more columns than rows
        // some columns are absent.
        for (int column = 1; column <= c; column++) {
            int row = p[column];
            kotlin.Pair<Integer, Integer> pair = row != 0 ? new kotlin.Pair<>(Integer.valueOf(row - 1), Integer.valueOf(column - 1)) : null;
            if (pair != null) {
                assignments.add(pair);
            }
        }
        return assignments;
    }

    public static double median(List<Double> values) {
        if (!values.isEmpty()) {
            List sorted = n_2.E0(values);
            // An even size averages the elements at mid-1 and mid; for four values that is indices
            // 1 and 2 of sorted. An empty list gives 0.
            int mid = sorted.size() / 2;
            if (sorted.size() % 2 == 0) {
                return (((Number) sorted.get(mid - 1)).doubleValue() + ((Number) sorted.get(mid)).doubleValue()) / 2.0d;
            }
            return ((Number) sorted.get(mid)).doubleValue();
        }
        return 0.0d;
    }

    // Solves the normal equations for two or three unknowns; null otherwise.
    public static double[] leastSquares(List<double[]> design, List<Double> y) {
        double[] first = (double[]) n_2.l0(design);
        if (first != null) {
            int cols = first.length;
            if (cols != 0 && design.size() == y.size()) {
                // Accumulates A-transpose-A and A-transpose-y; every design row must have the
                // length of the array held in first.
                double[][] ata = new double[cols][];
                for (int i = 0; i < cols; i++) {
                    ata[i] = new double[cols];
                }
                double[] atb = new double[cols];
                int size = design.size();
                for (int row = 0; row < size; row++) {
                    for (int i = 0; i < cols; i++) {
                        atb[i] = atb[i] + (design.get(row)[i] * y.get(row).doubleValue());
                        for (int j = 0; j < cols; j++) {
                            double[] ataRow = ata[i];
                            ataRow[j] = ataRow[j] + (design.get(row)[i] * design.get(row)[j]);
                        }
                    }
                }
                if (cols == 2) {
                    double[] inverse = invert2(ata[0][0], ata[0][1], ata[1][0], ata[1][1]);
                    if (inverse == null) {
                        return null;
                    }
                    // Multiplies the row-major inverse by atb, so x0 = inverse[0]*atb[0] +
                    // inverse[1]*atb[1] and x1 uses inverse[2] and inverse[3].
                    return new double[]{(inverse[1] * atb[1]) + (inverse[0] * atb[0]), (inverse[3] * atb[1]) + (inverse[2] * atb[0])};
                }
                if (cols == 3) {
                    return solve3(ata, atb);
                }
            }
        }
        // Mismatched sizes, zero columns, a singular system or any column count other than 2 or 3
        // all end here with null.
        return null;
    }

    public static List<Double> polyroots(double[] coefficients) {
        // Coefficients are constant, linear, quadratic; entries past index 2 are ignored and an
        // empty array throws.
        double a = coefficients[0];
        double b = coefficients.length > 1 ? coefficients[1] : 0.0d;
        double c = coefficients.length > 2 ? coefficients[2] : 0.0d;
        // A near-zero quadratic term falls back to the linear root -a/b, and with both near zero
        // no roots are returned.
        if (Math.abs(c) < 1.0E-12d) {
            if (Math.abs(b) < 1.0E-12d) {
                return v.i;
            }
            return a_2.I(Double.valueOf((-a) / b));
        }
        double disc = (b * b) - ((4 * c) * a);
        if (disc < 0.0d) {
            return v.i;
        }
        // For [-1,0,1], meaning x^2-1, the discriminant is 4 and the roots are -1 then 1; with a
        // positive quadratic term the smaller root comes first.
        return a_2.J(new Double[]{Double.valueOf(((-b) - Math.sqrt(disc)) / (2 * c)), Double.valueOf(((-b) + Math.sqrt(disc)) / (2 * c))});
    }

    public static double[] polyder(double[] coefficients) {
        if (coefficients.length <= 1) {
            return new double[]{0.0d};
        }
        int derivativeLength = coefficients.length - 1;
        double[] derivative = new double[derivativeLength];
        for (int i = 0; i < derivativeLength; i++) {
            // Each term drops one power: [1,2,3], meaning 1+2x+3x^2, becomes [2,6].
            derivative[i] = coefficients[i + 1] * (i + 1);
        }
        return derivative;
    }

    public static double polyval(double[] coefficients, double x) {
        double value = 0.0d;
        double power = 1.0d;
        // Accumulates powers directly: [1,2,3] at x=2 gives 1+4+12=17.
        for (double coefficient : coefficients) {
            value += coefficient * power;
            power *= x;
        }
        return value;
    }

    // Largest eigenvalue of the symmetric part of a 2x2 matrix.
    public static double maxEigenvalue2(double a11, double a12, double a21, double a22) {
        double offDiagonal = (a12 + a21) / 2.0d;
        double trace = a11 + a22;
        // Computes (trace + sqrt(trace^2 - 4*det))/2 on the symmetrized matrix; the max with 0
        // stops rounding from taking a square root of a tiny negative.
        return (Math.sqrt(Math.max(0.0d, (trace * trace) - (((a11 * a22) - (offDiagonal * offDiagonal)) * 4.0d))) + trace) / 2.0d;
    }

    public static double logSumExp(List<Double> values) {
        if (!values.isEmpty()) {
            Double maxValue = n_2.u0(values);
            if (maxValue != null) {
                double max = maxValue.doubleValue();
                // When max is negative infinity every term is too, and subtracting it would give
                // NaN, so that value is returned directly.
                if (Double.isInfinite(max) && max < 0.0d) {
                    return max;
                }
                double result = 0.0d;
                for (Double d : values) {
                    double value = d.doubleValue();
                    // Subtracting max before exp and adding it back after log keeps large inputs
                    // from overflowing: [1000,1000] gives log 2 + 1000, about 1000.693.
                    result += Math.exp(value - max);
                }
                return Math.log(result) + max;
            }
        }
        return Double.NEGATIVE_INFINITY;
    }
}
