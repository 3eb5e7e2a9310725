/*
 * Scales integers with 8-bit fixed-point math and wraps java.util.Random to draw bounded ints and
 * bytes.
 */
package sk.minotra.masterofsudokugame.util;

import java.util.Random;

public class RandomNum
{
    /**
     * Computes about value*stretchVal/maxValue: 5, 10, 100 gives 327680/2560 = 128, then 128*25600
     * >> 16 = 50.
     */
    public final static int barValue( int value, int maxValue, int stretchVal )
    {
        return (( (value << 8 << 8 ) / (maxValue << 8 )) * ( stretchVal << 8 ) >> 8 ) >> 8;
    }

    final static Random randGenerator = new Random();
    /**
     * Remainder keeps the sign of nextInt, so results lie in -(max-1)..max-1.
     */
    public final static int getRandomInt( int max )
    {
        return randGenerator.nextInt() % max;
    }
    public final static int getRandomUInt( int max )
    {
        if( max == 1 )
        {
            return 0;
        }
        // Abs of a remainder gives 0..max-1.
        return Math.abs( randGenerator.nextInt() % max );
    }
    public final static byte getRandomByte( int max )
    {
        return ( byte ) ( Math.abs( getRandomInt( max ) ) );
    }
    public final static int getRandomInt(int max, int min){
        int number;
        int rozptyl = max - min;
        int p = randGenerator.nextInt() % rozptyl;
        if(p > 0){
            number = (p + min);
        }else{
            number = (p - min);
        }
        return number;
    }
}
