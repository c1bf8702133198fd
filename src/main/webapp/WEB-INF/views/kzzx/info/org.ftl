<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>组织信息</title></head>
<body><h1>组织信息</h1></body>
</html>
