public interface ColorTransformer {
    /**
     * Callers cast the result. LinearColorTransform returns int[] for double[] and int[][] for
     * double[][].
     */
    public Object toColor(Object in);   // Multyfunktion die je nach uebergabe der Parameter ein Array
                                        // von int Werten generiert. 

}
