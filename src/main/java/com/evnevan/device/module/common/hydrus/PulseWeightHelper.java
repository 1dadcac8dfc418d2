/*
 * Converts pulse weights, stored as power-of-ten fractions, to and from the exponent values a
 * device uses, and lists the weights that fit its ranges. getPot turns a weight into its base-ten
 * exponent, calculatePulseSlowV shifts that exponent, getPossiblePulseWeights checks candidate
 * weights against both ranges, and getPulseWeight rebuilds a weight from an exponent.
 */
package com.evnevan.device.module.common.hydrus;

import com.evnevan.device.module.common.types.PulseWeight;

import java.util.ArrayList;
import java.util.List;

public class PulseWeightHelper {
	
public static final PulseWeightHelper INSTANCE = new PulseWeightHelper();	
	
    private PulseWeightHelper() {};


    /**
     * Adds the offset to the weight's exponent, then subtracts 1 for hardware version 0 or adds 2
     * otherwise; e.g. 100/1 with offset 3 and version 0 gives 2+3-1=4.
     */
    public int calculatePulseSlowV(PulseWeight newWeight, int hwVersion, int exponentOffset) {
        int pulseweightSlowV = (int) getPot(newWeight) + exponentOffset;

        if(hwVersion == 0) {
            return pulseweightSlowV - 1;
        } else {
            return pulseweightSlowV + 2;
        }
    }
    
    public List<PulseWeight> getPossiblePulseWeights(int pulseFactor, int exponentOffset) {

        List<PulseWeight> possiblePulseWeights = new ArrayList<>();

        // Candidates run from 1/10^10 up to 10^9/1, one per power of ten.
        for (int i = -10; i < 10; i++) {
            int mantissaSlowV, exponentVF;
            PulseWeight pulseWeight;
            if(i < 0) {
                pulseWeight = new PulseWeight(1, (int) Math.pow(10, Math.abs(i)));
                // pulseFactor is passed as the hardware version, so a factor of 0 takes the
                // minus-one branch.
                mantissaSlowV = INSTANCE.calculatePulseSlowV(pulseWeight, pulseFactor, exponentOffset);
            } else {
                pulseWeight = new PulseWeight((int) Math.pow(10, i), 1);
                mantissaSlowV = INSTANCE.calculatePulseSlowV(pulseWeight, pulseFactor, exponentOffset);
            }
            if(pulseFactor == 0) {
                exponentVF = mantissaSlowV - exponentOffset + 6;
            } else {
                exponentVF =(int) INSTANCE.getPot(pulseWeight) + 8;
            }

            // A weight is kept only if the slow value is 0 to 7 and the flow exponent is 0 to 8.
            if ((mantissaSlowV >= 0 && mantissaSlowV <= 7)) {
                if ((exponentVF >= 0 && exponentVF <= 8)) {
                    possiblePulseWeights.add(pulseWeight);
                }
            }
        }

        return possiblePulseWeights;
    }

    /**
     * Uses the numerator if it is above 1, else the negated denominator, else 0; e.g. 1/1000 gives
     * -3.
     */
    public double getPot(PulseWeight pulseWeight) {
        Long numerator = pulseWeight.getNumerator();
        if(numerator > 1) {
            return (Math.log10(numerator));
        } else {
            Long denominator = pulseWeight.getDenominator();
            if(denominator > 1) {
                return (Math.log10(denominator)) * -1;
            } else {
                return 0;
            }
        }
    }

    public PulseWeight getPulseWeight(int exponentVolFlow, int pulseFactor, int exponentOffset) {
        int n = 1, d = 1;

        int exponentDiff ;
        
        if(pulseFactor == 0) {
            exponentDiff = exponentVolFlow - exponentOffset + 1;
        } else {
            exponentDiff = exponentVolFlow - exponentOffset - 2;
        }
        
        // A positive difference scales the numerator and a negative one the denominator; e.g.
        // exponentVolFlow 5, offset 2, factor 0 gives a difference of 4, so 10000/1.
        if (exponentDiff > 0) { 
            for (int e = 0; e < exponentDiff; e++) {
                n *= 10;
            }
        } else if (exponentDiff < 0) {
            for (int e = 0; e < (exponentDiff * -1); e++) {
                d *= 10;
            }
        }

        return new PulseWeight(n, d);
    }
}
