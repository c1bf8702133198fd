<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>列设置</title></head>
<body><h1>列设置</h1></body>
</html>
