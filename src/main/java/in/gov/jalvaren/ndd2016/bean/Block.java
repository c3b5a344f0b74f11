package in.gov.jalvaren.ndd2016.bean;

/**
 * Plain copy of a stored block, read by the block list after its Realm is closed.
 */
public class Block {

    private int stateId;
    private int districtId;
    private int blockId;
    private String blockName;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }
}
