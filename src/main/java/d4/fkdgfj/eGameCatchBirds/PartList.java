package d4.fkdgfj.eGameCatchBirds;

import java.util.ArrayList;

public class PartList {
    /**
     * Builds a new list of 36 PartInfo objects on every call, each with fresh counters and init
     * flag. None has loaded images or sounds yet, so init() must still run on any level that is
     * used. All share the same bird, wall, background and rim images.
     */
    public static ArrayList<PartInfo> getPart(GameSurfaceView GSV){
        ArrayList<PartInfo> parts = new ArrayList<PartInfo>();

        // The arguments are bird count, wall limit, speed, bird sheet, right-facing sheet, wall
        // sheet, background and rim image. In this 0.18 group the wall limit is twice the bird
        // count plus four: 1 bird gives 6, 12 birds give 28.
        parts.add(new PartInfo(GSV,1,6,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,2,8,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,3,10,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,4,12,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,5,14,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));

        // The bird count keeps rising by one and the wall limit by two per entry, so both grow
        // together across the group.
        parts.add(new PartInfo(GSV,6,16,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,7,18,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,8,20,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,9,22,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,10,24,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));

        parts.add(new PartInfo(GSV,11,26,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        // This is the last entry of the 0.18 group, at index 11 of the returned list.
        parts.add(new PartInfo(GSV,12,28,0.18f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));


        //0.2f
        parts.add(new PartInfo(GSV,1,4,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        // The 0.2 group begins on the line above. Its wall limit is twice the bird count plus two,
        // so at the same bird count there are two fewer walls than in the 0.18 group, for example
        // 2 birds give 6 instead of 8.
        parts.add(new PartInfo(GSV,2,6,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,3,8,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,4,10,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,5,12,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));

        parts.add(new PartInfo(GSV,6,14,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,7,16,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,8,18,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,9,20,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,10,22,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));

        parts.add(new PartInfo(GSV,11,24,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        // Index 23 closes the 0.2 group, with 12 birds and a limit of 26.
        parts.add(new PartInfo(GSV,12,26,0.2f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));

        //0.22
        parts.add(new PartInfo(GSV,1,4,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        // The 0.22 group, starting one line up, repeats the 0.2 group's bird and wall counts
        // exactly; only the speed differs.
        parts.add(new PartInfo(GSV,2,6,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,3,8,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,4,10,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,5,12,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));

        parts.add(new PartInfo(GSV,6,14,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,7,16,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,8,18,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,9,20,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,10,22,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));

        parts.add(new PartInfo(GSV,11,24,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        parts.add(new PartInfo(GSV,12,26,0.22f,R.drawable.bird1,R.drawable.bird2,R.drawable.barrier1,R.drawable.background1,R.drawable.rimwall_1));
        // The list holds the 0.18, 0.2 and 0.22 groups in that order, twelve entries each, at
        // indexes 0–11, 12–23 and 24–35.
        return parts;
    }

}
